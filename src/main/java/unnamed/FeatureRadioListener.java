/*
 * Routes a RadioGroup's checked change to one of many settings features, chosen by the index given
 * at construction. Each branch casts the stored feature to the type for that index. It then either
 * turns the checked radio id into a style key and value for notifyStyle, or hands the id to that
 * feature's own handleChecked. The index and the feature's runtime type must agree, or the cast
 * throws ClassCastException. Most branches ignore ids they do not recognise.
 */
package unnamed;

import android.view.Gravity;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature;
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature;
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature;
import com.jalnezo.comm.widget.global.feature.CommSortFeature;
import com.jalnezo.widget.app.box.feature.AppShapeFeature;
import com.jalnezo.widget.app.box.feature.GridRowNumFeature;
import com.jalnezo.widget.battery.feature.LayoutSizeFeature;
import com.jalnezo.widget.interesting.feature.AirConditionModeFeature;
import com.jalnezo.widget.news.feature.RssLoadImgFeature;
import com.jalnezo.widget.news.feature.RssUpdateRateFeature;
import com.jalnezo.widget.quick.start.feature.GridQuickRowNumFeature;
import com.jalnezo.widget.sentence.feature.AuthorGravityFeature;
import com.jalnezo.widget.sentence.feature.LyricsActionFeature;
import com.jalnezo.widget.system.panel.feat.BrandPanelCustomFeature;
import com.jalnezo.widget.time.feature.ListTimeSortFeature;
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsGridColFeature;
import com.jalnezo.widget.usage.stats.feature.ShowHeadTypeFeature;
import com.jalnezo.widget.weather.feature.ShowSecondFeature;

/**
 * RadioGroup
 * feature模式
 */
public final class FeatureRadioListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Selects the switch branch; indexes 0 to 16 name fixed features, and any other value falls to
     * the ShowSecondFeature branch.
     */
    public final int featureIndex;
    public final AbsVBFeature feature;

    /**
     * feature must be an instance of the class that featureIndex selects in onCheckedChanged.
     */
    public FeatureRadioListener(AbsVBFeature feature, int featureIndex) {
        this.featureIndex = featureIndex;
        this.feature = feature;
    }

    /**
     * Called with the newly checked id. One listener class serves every feature type, and it keeps
     * no state between calls.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Every branch ends in break, so at most one feature is notified per change.
        switch (featureIndex) {
            case 0:
                CalendarDataSourceFeature dataSourceFeature = (CalendarDataSourceFeature) this.feature;
                // An id that matches neither button sends no update.
                if (id == R.id.manufacturer_btn) {
                    dataSourceFeature.notifyStyle("calendar_data_source", "mfr");
                } else if (id == R.id.android_btn) {
                    dataSourceFeature.notifyStyle("calendar_data_source", "android");
                }
                break;
            case 1:
                CommAndroidSquareGravityFeature gravityFeature = (CommAndroidSquareGravityFeature) this.feature;
                // Values are Gravity flag combinations: LEFT|TOP is 3|48 = 51, CENTER is 17, and
                // RIGHT|BOTTOM is 5|80 = 85.
                if (id == R.id.android_top_let_rb) {
                    gravityFeature.notifyStyle("android_square_gravity", Gravity.LEFT | Gravity.TOP);
                } else if (id == R.id.android_center_rb) {
                    gravityFeature.notifyStyle("android_square_gravity", Gravity.CENTER);
                } else if (id == R.id.android_bottom_right_rb) {
                    gravityFeature.notifyStyle("android_square_gravity", Gravity.RIGHT | Gravity.BOTTOM);
                }
                break;
            case 2:
                CommFontBoldFeature fontBoldFeature = (CommFontBoldFeature) this.feature;
                // The default font maps to false and bold to true.
                if (id == R.id.def_rb) {
                    fontBoldFeature.notifyStyle("font_bold", false);
                } else if (id == R.id.bold_rb) {
                    fontBoldFeature.notifyStyle("font_bold", true);
                }
                break;
            case 3:
                CommSortFeature sortFeature = (CommSortFeature) this.feature;
                // Ascending maps to true and descending to false under "comm_sort", the same key
                // that case 14 uses.
                if (id == R.id.asc) {
                    sortFeature.notifyStyle("comm_sort", true);
                } else if (id == R.id.desc) {
                    sortFeature.notifyStyle("comm_sort", false);
                }
                break;
            case 4:
                // This case, cases 7 and 13, and the default delegate to the feature's static
                // handleChecked; cases 7 and 13 also pass the group.
                AppShapeFeature.handleChecked((AppShapeFeature) this.feature, id);
                break;
            case 5:
                GridRowNumFeature rowNumFeature = (GridRowNumFeature) this.feature;
                // Row count is the 1-based position of the checked id in rowRadioIds, e.g. a match at
                // index 1 gives 2; an id not in rowRadioIds falls back to 3.
                int rowNum = 3;
                for (int i = 0; i < rowNumFeature.rowRadioIds.length; i++) {
                    if (id == rowNumFeature.rowRadioIds[i]) {
                        rowNum = i + 1;
                        break;
                    }
                }
                // An empty rowRadioIds array skips the loop, so it yields 3.
                rowNumFeature.notifyStyle("quick_row", rowNum);
                break;
            case 6:
                LayoutSizeFeature layoutSizeFeature = (LayoutSizeFeature) this.feature;
                // Normal size is stored as 0 and small as 1.
                if (id == R.id.size_normal) {
                    layoutSizeFeature.notifyStyle("layout_size", 0);
                } else if (id == R.id.size_small) {
                    layoutSizeFeature.notifyStyle("layout_size", 1);
                }
                break;
            case 7:
                AirConditionModeFeature.handleChecked((AirConditionModeFeature) this.feature, radioGroup, id);
                break;
            case 8:
                RssLoadImgFeature loadImgFeature = (RssLoadImgFeature) this.feature;
                // Picture loading is stored as on (true) or off (false).
                if (id == R.id.rb_load) {
                    loadImgFeature.notifyStyle("rss_load_picture", true);
                } else if (id == R.id.rb_not_load) {
                    loadImgFeature.notifyStyle("rss_load_picture", false);
                }
                break;
            case 9:
                RssUpdateRateFeature updateRateFeature = (RssUpdateRateFeature) this.feature;
                // The three rate buttons store 0, 1 and 2, and the manual button stores -1.
                if (id == R.id.rb_0) {
                    updateRateFeature.notifyStyle("rss_update_rate", 0);
                } else if (id == R.id.rb_1) {
                    updateRateFeature.notifyStyle("rss_update_rate", 1);
                } else if (id == R.id.rb_2) {
                    updateRateFeature.notifyStyle("rss_update_rate", 2);
                } else if (id == R.id.rb_manual) {
                    updateRateFeature.notifyStyle("rss_update_rate", -1);
                }
                break;
            case 10:
                // Same lookup as case 5, on this feature's rowRadioIds; it also publishes under
                // "quick_row" and falls back to 3.
                GridQuickRowNumFeature quickRowNumFeature = (GridQuickRowNumFeature) this.feature;
                int quickRowNum = 3;
                for (int i = 0; i < quickRowNumFeature.rowRadioIds.length; i++) {
                    if (id == quickRowNumFeature.rowRadioIds[i]) {
                        quickRowNum = i + 1;
                        break;
                    }
                }
                quickRowNumFeature.notifyStyle("quick_row", quickRowNum);
                break;
            case 11:
                AuthorGravityFeature authorGravityFeature = (AuthorGravityFeature) this.feature;
                // Author gravity is LEFT (3), CENTER (17) or RIGHT (5).
                if (id == R.id.left) {
                    authorGravityFeature.notifyStyle("author_gravity", Gravity.LEFT);
                } else if (id == R.id.center) {
                    authorGravityFeature.notifyStyle("author_gravity", Gravity.CENTER);
                } else if (id == R.id.right) {
                    authorGravityFeature.notifyStyle("author_gravity", Gravity.RIGHT);
                }
                break;
            case 12:
                LyricsActionFeature lyricsActionFeature = (LyricsActionFeature) this.feature;
                // Refresh stores 0 and manager stores 1.
                if (id == R.id.refresh) {
                    lyricsActionFeature.notifyStyle("lyrics_action", 0);
                } else if (id == R.id.manager) {
                    lyricsActionFeature.notifyStyle("lyrics_action", 1);
                }
                break;
            case 13:
                BrandPanelCustomFeature.handleChecked((BrandPanelCustomFeature) this.feature, radioGroup, id);
                break;
            case 14:
                ListTimeSortFeature timeSortFeature = (ListTimeSortFeature) this.feature;
                // Same ids, key and mapping as case 3, applied to the list time feature.
                if (id == R.id.asc) {
                    timeSortFeature.notifyStyle("comm_sort", true);
                } else if (id == R.id.desc) {
                    timeSortFeature.notifyStyle("comm_sort", false);
                }
                break;
            case 15:
                AppUsageStatsGridColFeature gridColFeature = (AppUsageStatsGridColFeature) this.feature;
                // Here any id other than grid_col_rb_0 stores 2 columns, including the -1 that
                // RadioGroup reports when the check is cleared.
                if (id == R.id.grid_col_rb_0) {
                    gridColFeature.notifyStyle("grid_col", 1);
                } else {
                    gridColFeature.notifyStyle("grid_col", 2);
                }
                break;
            case 16:
                ShowHeadTypeFeature showHeadTypeFeature = (ShowHeadTypeFeature) this.feature;
                // true selects the app icon as the head; false selects a custom head.
                if (id == R.id.rb_app_icon) {
                    showHeadTypeFeature.notifyStyle("is_app_head", true);
                } else if (id == R.id.rb_custom_head) {
                    showHeadTypeFeature.notifyStyle("is_app_head", false);
                }
                break;
            // Reached for every index outside 0 to 16, negatives included.
            default:
                ShowSecondFeature.handleChecked((ShowSecondFeature) this.feature, id);
                break;
        }
    }
}
