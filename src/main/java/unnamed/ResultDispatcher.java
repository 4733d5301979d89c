package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature;
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.jalnezo.widget.weather.feature.DwServerFeature;

/**
 * The answer of a screen a feature started (FragmentItem.launchForResult); kind picks the
 * feature that stores it: 2 the Bluetooth switch request, 6 the weather city, 8 the picked app,
 * 10 the miHoYo sign-in's cookie, 11 the picked game role.
 */
public final class ResultDispatcher {
    public final int kind;
    public final Object feature;

    public ResultDispatcher(int kind, Object feature) {
        this.kind = kind;
        this.feature = feature;
    }

    /**
     * Each cast must match the feature passed with that kind, or a ClassCastException is thrown.
     */
    public void onResult(int resultCode, Intent data) {
        // && binds before ||. A result other than OK always returns. Missing data returns for
        // every kind except 2, which reads no data.
        if (resultCode != Activity.RESULT_OK || data == null && kind != 2) {
            return;
        }
        // Kinds not listed below, 8 among them, go to the app feature under default.
        switch (kind) {
            case 2:
                // Bluetooth was switched on: the feature shows its devices now
                ((com.jalnezo.comm.widget.global.base.feature.AbsVBFeature<?>) feature).notifyStyle();
                break;
            case 6:
                ((DwServerFeature) feature).notifyStyle(DwServerFeature.KEY, data.getStringExtra("city"));
                break;
            case 10:
                ((MihoyoLoginFeature) feature).notifyStyle(MihoyoLoginFeature.KEY, data.getStringExtra("cookie"));
                break;
            case 11:
                ((RpgGameRolesFeature) feature).notifyStyle(RpgGameRolesFeature.KEY, data.getStringExtra("nickname"));
                break;
            default:
                ((QuickAppLaunchAppFeature) feature).notifyStyle(QuickAppLaunchAppFeature.KEY, data.getStringExtra("pkg"));
                break;
        }
    }
}
