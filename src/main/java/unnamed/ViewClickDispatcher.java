/*
 * Serves as a single click listener for many feature panels and activities. The caseIndex picks
 * the branch, and target is cast to the type that branch expects; a pairing that doesn't match
 * throws ClassCastException on click. Most branches forward the view to a static handler on the
 * target's class. Others build dialogs, clear notification data, finish an activity, or start an
 * activity for a result that a ResultDispatcher with its own index receives.
 */
package unnamed;

import android.content.Intent;
import android.view.View;


import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.express.feature.ExpressNumFeature;
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature;
import com.jalnezo.widget.mihoyo.activity.GenshinChooseGameRoleActivity;
import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;
import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity;
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature;
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature;
import com.jalnezo.widget.music.feature.MusicAppFeature;
import com.jalnezo.widget.music.feature.MusicPermissionFeature;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.notification.box.feature.NotificationFeature;
import com.jalnezo.widget.picture.feature.MIUINewImageFeature;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.pr.site.logo.feature.RightTextContentFeature;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature;
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature;
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;
import com.jalnezo.widget.target.feature.ProgressBarColorFeature;
import com.jalnezo.widget.time.feature.TimeFormatFeature;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;
import com.jalnezo.widget.weather.feature.DwServerFeature;
import com.jalnezo.widget.weather.feature.SeniverseFeature;

import java.util.concurrent.ConcurrentHashMap;

public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Indexes 0 to 22 name their own branches; every other value reaches the default branch.
     */
    public final int caseIndex;
    /**
     * Held as Object so every branch can share one field; each branch casts it, so the creator
     * must pair each index with the matching type.
     */
    public final Object target;

    public ViewClickDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        // Each case stands alone and ends in break, so adding a branch means adding a new index
        // and not reusing an existing one.
        switch (caseIndex) {
            case 0:
                ExpressNumFeature.onNumClick((ExpressNumFeature) target, view);
                break;
            case 1:
                ZiTieGridStyleFeature.onStyleClick((ZiTieGridStyleFeature) target, view);
                break;
            case 2:
                GenshinChooseGameRoleActivity.onViewClick((GenshinChooseGameRoleActivity) target, view);
                break;
            case 3:
                MihoyoWebActivity.onViewClick((MihoyoWebActivity) target, view);
                break;
            case 4:
                RpgChooseGameRoleActivity.onViewClick((RpgChooseGameRoleActivity) target, view);
                break;
            case 5:
                MihoyoLoginFeature.onLoginClick((MihoyoLoginFeature) target, view);
                break;
            case 6:
                RpgGameRolesFeature.onRolesClick((RpgGameRolesFeature) target, view);
                break;
            // Sets the launch-app package name style value to an empty string.
            case 7:
                ((MusicAppFeature) target).notifyStyle("launch_app_package_name", "");
                break;
            case 8: {
                // 去授予通知访问权
                MusicPermissionFeature feat = ((MusicPermissionFeature) target);
                // The cancel button gets a DialogClickHandler with index 21, and the open button
                // gets a SwitchCallback with index 6 and the feature, so the permission step
                // depends on that pairing.
                new CommAlertDialog(feat.getContext(), false)
                        .setTitle(R.string.submit_notify_permissions)
                        .setMessage(R.string.submit_notify_permissions_tip)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setFirstBtn(R.string.cancel, new DialogClickHandler(21))
                        .setSecondlyBtn(R.string.go_to_open, new SwitchCallback(6, feat))
                        .show();
                break;
            }
            case 9:
                RssSubFeature.onSubClick((RssSubFeature) target, view);
                break;
            case 10: {
                // 清空
                NotificationFeature feat = ((NotificationFeature) target);
                // Notification stores are keyed by the widget serial id of the feature's parent
                // fragment.
                String id = feat.getSuperFragment().widgetSerialId;
                CommNotificationListenerService.WidgetNotificationStore store =
                        CommNotificationListenerService.widgetStores.get(id);
                // A widget with no store entry skips the clear step and still gets the refresh
                // below.
                if (store != null) {
                    // A new empty map replaces the store's collection; the store object stays in
                    // widgetStores under the same id.
                    store.notifications = new ConcurrentHashMap<>();
                }
                // This refresh runs whether or not a store was found, so the widget always redraws
                // from the current store state.
                AppWidgetCenter.get().notifyWidget(
                        feat.getSuperFragment().widgetSerialId);
                break;
            }
            case 11:
                MIUINewImageFeature.onImageClick((MIUINewImageFeature) target, view);
                break;
            case 12:
                NewImageFeature.onImageClick((NewImageFeature) target, view);
                break;
            case 13:
                RightTextContentFeature.onContentClick((RightTextContentFeature) target, view);
                break;
            case 14: {
                // 选择应用
                QuickAppLaunchAppFeature feat = ((QuickAppLaunchAppFeature) target);
                Intent intent = new Intent(feat.getContext(), AppListActivity.class);
                // The chosen app comes back through the parent fragment to a ResultDispatcher with
                // index 8, which holds the feature.
                feat.getSuperFragment().launchForResult(intent, new ResultDispatcher(8, feat));
                break;
            }
            case 15:
                HitokotoTypeFeature.onTypeClick((HitokotoTypeFeature) target);
                break;
            case 16:
                LyricsCategoryFeature.onCategoryClick((LyricsCategoryFeature) target, view);
                break;
            case 17:
                DynamicIslandEmojiFeature.onEmojiClick((DynamicIslandEmojiFeature) target, view);
                break;
            case 18:
                ProgressBarColorFeature.onColorClick((ProgressBarColorFeature) target, view);
                break;
            case 19: {
                TimeFormatFeature feat = (TimeFormatFeature) target;
                // The message shows the pattern with an example: the pattern with %d, given 8
                // days, shows the 8-day text.
                SettingsDialogBuilder builder = new SettingsDialogBuilder(feat.getContext());
                builder.setTitle("设置显示规则");
                builder.setMessage("表达式：还有%d天过生日\n效  果：还有8天过生日");
                // The button listeners below are null, and only the dialog listener built around
                // the feature is given access to it.
                builder.setDialogListener(new DialogActionListener(feat));
                builder.setPositiveButton("确定", null);
                builder.setNeutralButton("插入%d", null);
                builder.setNegativeButton("重置", null);
                builder.show();
                break;
            }
            case 20: {
                QuadrantTitleEditActivity activity = (QuadrantTitleEditActivity) target;
                // This closes the activity and also removes its task from the recent tasks list.
                activity.getActivity().finishAndRemoveTask();
                break;
            }
            case 21: {
                AppUsageStatsTextFormatFeature feat = (AppUsageStatsTextFormatFeature) target;
                // Builds the same dialog as index 19, but with a %s pattern whose example shows 8
                // minutes, and a listener built for the usage-stats feature.
                SettingsDialogBuilder builder = new SettingsDialogBuilder(feat.getContext());
                builder.setTitle("设置显示规则");
                builder.setMessage("表达式：已使用：%s\n效  果：已使用：8分钟");
                builder.setDialogListener(new UsageStatsListener(feat));
                builder.setPositiveButton("确定", null);
                builder.setNeutralButton("插入%s", null);
                builder.setNegativeButton("重置", null);
                builder.show();
                break;
            }
            case 22: {
                // 编辑城市信息
                DwServerFeature feat = (DwServerFeature) target;
                Intent intent = new Intent(feat.getContext(), WeatherCityActivity.class);
                // The edited city comes back through the parent fragment to a ResultDispatcher
                // with index 6, which holds the feature.
                feat.getSuperFragment().launchForResult(intent, new ResultDispatcher(6, feat));
                break;
            }
            // Any index other than 0 to 22 lands here, so a stray index shows up as a cast failure
            // against this feature type.
            default:
                SeniverseFeature.onViewClick((SeniverseFeature) target, view);
                break;
        }
    }
}
