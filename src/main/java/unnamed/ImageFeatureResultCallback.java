package unnamed;

import com.jalnezo.widget.picture.feature.MIUINewImageFeature;

import java.util.ArrayList;

public final class ImageFeatureResultCallback implements ResultCallback {

    public final MIUINewImageFeature feature;
    public final int index;

    public ImageFeatureResultCallback(MIUINewImageFeature feature, int index) {
        this.index = index;
        this.feature = feature;
    }

    @Override
    public final void onResult(boolean allow, ArrayList files, ArrayList snapshot) {
        // Index 0 uses handleResult; every other index uses handleResultAlt.
        switch (index) {

            case 0:
                MIUINewImageFeature.handleResult(feature, allow, files, snapshot);
                break;

            default:
                MIUINewImageFeature.handleResultAlt(feature, allow, files, snapshot);
        }
    }
}
