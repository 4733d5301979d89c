package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.clock.feature.Analog1111StyleFeature;
import com.jalnezo.widget.todo.feature.QuadrantAutoDeleteTodoFeature;
import com.jalnezo.widget.todo.feature.TodoAutoDeleteTodoFeature;

import java.util.HashMap;

public final class FeatureRadioListener2 implements RadioGroup.OnCheckedChangeListener {

    public final int featureKind;
    public final AbsVBFeature feature;
    public final WidgetStyle style;

    public FeatureRadioListener2(
            AbsVBFeature feature,
            WidgetStyle style,
            int featureKind) {
        this.featureKind = featureKind;
        this.feature = feature;
        this.style = style;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (featureKind) {
            case 0: {
                CommTemplateBoolean1Feature booleanFeature = (CommTemplateBoolean1Feature) feature;
                // VIP-only option without a valid VIP: reset the controls
                if (booleanFeature.vipRequired
                        && !RaccoonComm.validVip(VipUtils.getVipData(booleanFeature.getContext()))) {
                    // Runs the feature's onInit again with the stored style instead of writing any
                    // value.
                    booleanFeature.onInit(style);
                } else if (checkedId == R.id.template_boolean1_show_rb) {
                    booleanFeature.notifyStyle("boolean_1", Boolean.TRUE);
                } else if (checkedId == R.id.template_boolean1_hide_rb) {
                    booleanFeature.notifyStyle("boolean_1", Boolean.FALSE);
                }
                // An id that matches neither button changes nothing.
                return;
            }
            case 1: {
                AbsVBFeature styleFeature = (Analog1111StyleFeature) feature;
                if (checkedId == R.id.clock_style_1111_show_rb) {
                    // Each choice sends three keys in one notifyStyle call, so the style flag,
                    // background and alpha are updated together.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("analog_1111_style", Boolean.TRUE);
                    map.put("bg", "color://16777215");
                    map.put("bg_alpha", 255);
                    styleFeature.notifyStyle(map);
                } else if (checkedId == R.id.clock_style_1111_hide_rb) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("analog_1111_style", Boolean.FALSE);
                    map.put("bg", "color://1710618");
                    map.put("bg_alpha", 255);
                    styleFeature.notifyStyle(map);
                }
                return;
            }
            case 2:
                QuadrantAutoDeleteTodoFeature.setAutoDelete((QuadrantAutoDeleteTodoFeature) feature, style, checkedId);
                return;
            // Kind 3 and any other value end up here.
            default:
                TodoAutoDeleteTodoFeature.setAutoDelete((TodoAutoDeleteTodoFeature) feature, style, checkedId);
                return;
        }
    }
}
