package unnamed;

import java.util.ArrayList;

/**
 * 结果回调
 */
public interface ResultCallback {

    /**
     * allGranted is the permission outcome; grantedList and deniedList hold the granted and denied
     * permission names, passed through untyped.
     */
    void onResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList);
}
