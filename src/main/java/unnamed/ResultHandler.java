package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/** The picked background picture (already written to the feature's cache) becomes the widget's background. */
public final class ResultHandler implements OnResultCallbackListener<LocalMedia> {
    private final CommBgPictureFeature feature;

    public ResultHandler(CommBgPictureFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // An empty list means no picture was made ready, so the background is left unchanged.
        if (result.isEmpty()) {
            ToastUtils.show(R.string.handle_img_fail);
            return;
        }
        // This relies on the compress path having been set before it runs. Only the first picture
        // is used.
        feature.switchPicture(new File(result.get(0).getCompressPath()));
    }

    @Override
    public void onCancel() {
        // Nothing was picked: the background stays as it is.
    }
}
