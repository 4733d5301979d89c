package unnamed;

import java.util.ArrayList;

/**
 * 结果回调
 */
public interface ResultCallback {

    /**
     * allow is the permission outcome; files and snapshot are passed through untyped.
     */
    void onResult(boolean allow, ArrayList files, ArrayList snapshot);
}
