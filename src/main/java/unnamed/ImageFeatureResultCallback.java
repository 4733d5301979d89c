package unnamed;

import com.jalnezo.widget.picture.feature.MIUINewImageFeature;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public final class ImageFeatureResultCallback implements RequestCallback {

    public final MIUINewImageFeature feature;
    public final int index;

    public ImageFeatureResultCallback(MIUINewImageFeature feature, int index) {
        this.index = index;
        this.feature = feature;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Index 0 uses handleResult; every other index uses handleResultAlt.
        switch (index) {

            case 0:
                MIUINewImageFeature.handleResult(feature, allGranted, grantedList, deniedList);
                break;

            default:
                MIUINewImageFeature.handleResultAlt(feature, allGranted, grantedList, deniedList);
        }
    }
}
