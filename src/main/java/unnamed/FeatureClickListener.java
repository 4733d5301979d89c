/*
 * One click listener shared by three widget features: type selects which one the target is, and
 * value carries the clicked choice.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature;
import com.jalnezo.widget.quick.start.feature.QuickStartAlipay2x1StyleFeature;
import com.jalnezo.widget.quick.start.feature.QuickStartWechat2x1StyleFeature;

public final class FeatureClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final int value;

    /**
     * The parameter order is value, type, target, which differs from the field order.
     */
    public FeatureClickListener(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                CommAppIconPackFeature.IconPackListAdapter.onIconClick(
                        (CommAppIconPackFeature.IconPackListAdapter) target, value, v);
                break;
            case 1:
                ((QuickStartAlipay2x1StyleFeature) target).notifyStyle("alipay_2x1_style", value);
                break;
            // Every type other than 0 and 1 casts the target to the WeChat style feature, so a
            // target of another class throws ClassCastException.
            default:
                ((QuickStartWechat2x1StyleFeature) target).notifyStyle("wechat_2x1_style", value);
        }
    }
}
