/*
 * Permission result callback that forwards the grant outcome to one of two static handlers on the
 * image feature, chosen by the index given at construction.
 */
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
        // Index 0 uses onPicturePermissionResult; every other index uses onFolderPermissionResult.
        switch (index) {

            case 0:
                // The feature and all three result arguments are passed through unchanged.
                MIUINewImageFeature.onPicturePermissionResult(feature, allGranted, grantedList, deniedList);
                break;

            default:
                MIUINewImageFeature.onFolderPermissionResult(feature, allGranted, grantedList, deniedList);
        }
    }
}
