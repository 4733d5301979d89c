package unnamed;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** The picked video is copied into dir as "video_file", where the video widget reads it. */
public final class FileResultCallback implements OnResultCallbackListener<LocalMedia> {
    private final File dir;

    public FileResultCallback(File dir) {
        this.dir = dir;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Nothing was picked, so the current video file stays as it is.
        if (result.isEmpty()) {
            return;
        }
        try {
            // Only the first pick is copied, and the fixed name replaces any earlier video. dir
            // must exist.
            FileUtils.copyFile(new File(result.get(0).getRealPath()), new File(dir, "video_file"));
        } catch (IOException e) {
            // copyFile opens the source first, so a missing source leaves the old video untouched.
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onCancel() {
        // Nothing was picked: the video stays as it is.
    }
}
