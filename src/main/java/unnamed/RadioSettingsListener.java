/*
 * Routes the checked change of one settings RadioGroup to a feature, with the branch picked by the
 * kind number given at construction. Each branch casts the stored feature to its own class, maps
 * the checked radio id to a style value and, in most branches, passes it to notifyStyle or
 * postNotifyStyle under a fixed key. Branch 2 (only when its feature is vipOnly), 8 and 10 first
 * run the VIP check and, when it fails, call onInit with the current style instead of saving.
 * Branches 5 and 16 hand the event to static handlers on their feature classes.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommBluetoothTypeIconFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadShowFeature;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.app.box.feature.AppBoxColNumFeatureView;
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView;
import com.jalnezo.widget.app.box.feature.GridColNumFeature;
import com.jalnezo.widget.app.box.feature.TailGridColNumFeature;
import com.jalnezo.widget.music.feature.MusicAlbumShapeFeature;
import com.jalnezo.widget.news.feature.RssActionBarFeature;
import com.jalnezo.widget.news.feature.RssPreviewFeature;
import com.jalnezo.widget.picture.feature.NewImageScaleFeature;
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature;
import com.jalnezo.widget.sentence.feature.AuthorShowFeature;
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature;
import com.jalnezo.widget.time.feature.ListTimeSortFeature;
import com.jalnezo.widget.time.feature.TargetDateFeature;
import com.jalnezo.widget.todo.feature.CalendarFirstDayFeature;
import com.jalnezo.widget.usage.stats.feature.AppUsageLayoutSizeFeature;
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature;
import com.jalnezo.widget.weather.feature.WeatherServerFeature;

public final class RadioSettingsListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; it must agree with the class of feature, since every
     * branch casts feature to one class and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final AbsVBFeature feature;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind){
            case 0:
                // The chosen button's tag must hold a decimal integer: parseInt throws
                // NumberFormatException on other text, and a missing tag fails on toString.
                View button = group.findViewById(checkedId);
                final int iconType = Integer.parseInt(button.getTag().toString());
                final CommBluetoothTypeIconFeature feature = (CommBluetoothTypeIconFeature) this.feature;
                feature.notifyStyle("bluetooth_type_icon", iconType);
                return ;
            case 1:
                final CommHeadShowFeature headShowFeature = (CommHeadShowFeature) this.feature;
                // An id matching neither radio stores nothing; the same holds for every
                // fixed-choice branch below.
                if (checkedId == R.id.show_rb) {
                    headShowFeature.notifyStyle("show_head", true);
                }else if (checkedId == R.id.hide_rb){
                    headShowFeature.notifyStyle("show_head", false);
                }
                return ;
            case 2:
                final CommSquareFeature feature3 = (CommSquareFeature) this.feature;
                // The VIP check runs only when this feature is marked vipOnly; failing it skips
                // saving and calls onInit with the current style instead.
                if(feature3.vipOnly && !RaccoonComm.validVip(VipUtils.getVipData(feature3.getContext()))){
                    feature3.onInit(feature3.getStyle());
                } else if (checkedId == R.id.normal_rb) {
                    feature3.postNotifyStyle("shape_type", false);
                } else if(checkedId == R.id.square_rb){
                    feature3.postNotifyStyle("shape_type", true);
                }
                return ;
            case 3:
                final CommTextGravityFeature textGravityFeature = (CommTextGravityFeature) this.feature;
                if (checkedId == R.id.text_gravity_left) {
                    // Stores the android.view.Gravity constant itself, such as Gravity.CENTER, not
                    // a position in the radio list.
                    textGravityFeature.notifyStyle("text_gravity", Gravity.LEFT);
                } else if (checkedId == R.id.text_gravity_center) {
                    textGravityFeature.notifyStyle("text_gravity", Gravity.CENTER);
                } else if (checkedId == R.id.text_gravity_right) {
                    textGravityFeature.notifyStyle("text_gravity", Gravity.RIGHT);
                }
                return ;
            case 4:
                AppBoxColNumFeatureView colNumFeatureView1 = (AppBoxColNumFeatureView) this.feature;
                // 3 is the fallback when checkedId is in none of colRadioIds; otherwise the column
                // count is the matching index plus one, so ids {a, b, c, d} with d checked give 4.
                int colNum1 = 3;
                for (int i1 = 0; i1 < colNumFeatureView1.colRadioIds.length; i1++) {
                    int radId = colNumFeatureView1.colRadioIds[i1];
                    if (checkedId == radId) {
                        colNum1 = i1+1;
                        break;
                    }
                }
                colNumFeatureView1.notifyStyle("app_box_col",colNum1);
                return ;
            case 5:
                final AppListShowTypeFeatureView showTypeFeatureView = (AppListShowTypeFeatureView) this.feature;
                // Handling of this group lives in the static onShowTypeChecked on the feature
                // class, which receives the feature, group and id.
                AppListShowTypeFeatureView.onShowTypeChecked(showTypeFeatureView, group, checkedId);
                return ;
            case 6:
                GridColNumFeature colNumFeatureView2 = (GridColNumFeature) this.feature;
                // Same index-plus-one mapping as branch 4, with 3 when no id matches, saved under
                // quick_col.
                int colNum2 = 3;
                for (int i1 = 0; i1 < colNumFeatureView2.colRadioIds.length; i1++) {
                    int radId = colNumFeatureView2.colRadioIds[i1];
                    if (checkedId == radId) {
                        colNum2 = i1+1;
                        break;
                    }
                }
                colNumFeatureView2.notifyStyle("quick_col",colNum2);
                return ;
            case 7:
                TailGridColNumFeature colNumFeatureView3 = (TailGridColNumFeature) this.feature;
                // Same mapping again, saved under tail_grid_col_num.
                int colNum3 = 3;
                for (int i1 = 0; i1 < colNumFeatureView3.colRadioIds.length; i1++) {
                    int radId = colNumFeatureView3.colRadioIds[i1];
                    if (checkedId == radId) {
                        colNum3 = i1+1;
                        break;
                    }
                }
                colNumFeatureView3.notifyStyle("tail_grid_col_num",colNum3);
                return ;
            case 8:
                final MusicAlbumShapeFeature feature8 = (MusicAlbumShapeFeature) this.feature;
                // Unlike branch 2, the VIP check here is unconditional, so no choice is saved
                // without a valid VIP record.
                final boolean vipValid = RaccoonComm.validVip(VipUtils.getVipData(feature8.getContext()));
                if(vipValid) {
                    if (checkedId == R.id.normal_rb) {
                        // The normal radio maps to the text circle and the square radio to r_rect.
                        feature8.postNotifyStyle("music_album_shape_type", "circle");
                    } else if (checkedId == R.id.square_rb) {
                        feature8.postNotifyStyle("music_album_shape_type", "r_rect");
                    }
                }else{
                    // without VIP the selection is reset from the current style
                    feature8.onInit(feature8.getStyle());
                }
                return ;
            case 9:
                final RssActionBarFeature actionBarFeature9 = (RssActionBarFeature) this.feature;
                if (checkedId == R.id.show_rb) {
                    actionBarFeature9.notifyStyle("rss_show_action_bar", true);
                } else if (checkedId == R.id.hide_rb) {
                    actionBarFeature9.notifyStyle("rss_show_action_bar", false);
                }
                return ;
            case 10:
                final RssPreviewFeature previewFeature10 = (RssPreviewFeature) this.feature;
                // The VIP check is unconditional here as well; the default radio stores true and
                // the inner radio false.
                final boolean vipValid10 = RaccoonComm.validVip(VipUtils.getVipData(previewFeature10.getContext()));
                if(vipValid10) {
                    if (checkedId == R.id.default_rb) {
                        previewFeature10.notifyStyle("rss_preview_mode", true);
                    } else if (checkedId == R.id.inner_rb) {
                        previewFeature10.notifyStyle("rss_preview_mode", false);
                    }
                }else{
                    // without VIP the selection is reset from the current style
                    previewFeature10.onInit(previewFeature10.getStyle());
                }
                return ;
            case 11:
                final NewImageScaleFeature scaleFeature11 = (NewImageScaleFeature) this.feature;
                if (checkedId == R.id.fit_center_rb) {
                    // Saves the ScaleType ordinal, so the stored int is the enum's position rather
                    // than its name.
                    scaleFeature11.notifyStyle("picture_scale", ImageView.ScaleType.FIT_CENTER.ordinal());
                } else if (checkedId == R.id.center_crop_rb) {
                    scaleFeature11.notifyStyle("picture_scale", ImageView.ScaleType.CENTER_CROP.ordinal());
                }
                return ;
            case 12:
                GridQuickColNumFeature colNumFeatureView12 = (GridQuickColNumFeature) this.feature;
                // Same index-plus-one mapping with fallback 3, and the same quick_col key as
                // branch 6 though the feature class differs.
                int colNum12 = 3;
                for (int i1 = 0; i1 < colNumFeatureView12.colRadioIds.length; i1++) {
                    int radId = colNumFeatureView12.colRadioIds[i1];
                    if (checkedId == radId) {
                        colNum12 = i1+1;
                        break;
                    }
                }
                colNumFeatureView12.notifyStyle("quick_col",colNum12);
                return ;
            case 13:
                final AuthorShowFeature authorShowFeature13 = (AuthorShowFeature) this.feature;
                if (checkedId == R.id.show) {
                    authorShowFeature13.notifyStyle("author_show", true);
                } else if (checkedId == R.id.hide) {
                    authorShowFeature13.notifyStyle("author_show", false);
                }
                return ;
            case 14:
                final OneAutoUpdateFeature updateFeature14 = (OneAutoUpdateFeature) this.feature;
                if (checkedId == R.id.auto_rb) {
                    updateFeature14.notifyStyle("auto_update", true);
                }else if(checkedId == R.id.click_rb){
                    updateFeature14.notifyStyle("auto_update", false);
                }
                return ;
            case 15:
                final ListTimeSortFeature sortFeature = (ListTimeSortFeature) this.feature;
                if (checkedId == R.id.count) {
                    // The sort field is saved as the text count or create_time rather than a
                    // number.
                    sortFeature.notifyStyle("sort_field", "count");
                }else if(checkedId == R.id.create_time){
                    sortFeature.notifyStyle("sort_field", "create_time");
                }
                return ;
            case 16:
                final TargetDateFeature targetDateFeature = (TargetDateFeature) this.feature;
                // As in branch 5, the handling is a static method on the feature class.
                TargetDateFeature.onTargetDateChecked(targetDateFeature, group, checkedId);
                return ;
            case 17:
                final CalendarFirstDayFeature firstDayFeature = (CalendarFirstDayFeature) this.feature;
                if(checkedId == R.id.monday_btn){
                    // The first weekday is saved as the text monday or sunday.
                    firstDayFeature.notifyStyle("calendar_first_day", "monday");
                }else if(checkedId == R.id.sunday_btn){
                    firstDayFeature.notifyStyle("calendar_first_day", "sunday");
                }
                return ;
            case 18:
                final AppUsageLayoutSizeFeature layoutSizeFeature = (AppUsageLayoutSizeFeature) this.feature;
                if(checkedId == R.id.size_normal){
                    // Layout size is saved as an int: 0 for the normal radio, 1 for the small one.
                    layoutSizeFeature.notifyStyle("layout_size", 0);
                }else if(checkedId == R.id.size_small){
                    layoutSizeFeature.notifyStyle("layout_size", 1);
                }
                return ;
            case 19:
                final UsageStatsTypeFeature statsTypeFeature = (UsageStatsTypeFeature) this.feature;
                if(checkedId == R.id.btn_one_app){
                    // true selects statistics for one app, false for all apps.
                    statsTypeFeature.notifyStyle("stats_single_app", true);
                }else if(checkedId == R.id.btn_all_app){
                    statsTypeFeature.notifyStyle("stats_single_app", false);
                }
                return ;
            // Every kind other than 0 to 19, negative ones included, lands here, so the feature
            // must then be a WeatherServerFeature.
            default:
                final WeatherServerFeature serverFeature = (WeatherServerFeature) this.feature;
                if(checkedId == R.id.dw_btn){
                    serverFeature.notifyStyle("weather_server", "dw");
                }else if(checkedId == R.id.seniverse_btn){
                    serverFeature.notifyStyle("weather_server", "seniverse");
                }
                return ;
        }
    }

    /**
     * Keeps the feature and the branch selector; nothing here checks that kind matches the
     * feature's class.
     */
    public RadioSettingsListener(AbsVBFeature feature, int kind) {
        this.kind = kind;
        this.feature = feature;
    }
}
