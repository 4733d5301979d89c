/*
 * Runs many unrelated callbacks through one class. Each instance pairs an integer type with a
 * target object. Every interface method branches on type and casts target to the class that branch
 * expects, so a mismatched pair fails with ClassCastException when the callback fires. Type values
 * are numbered separately per method: the same number leads to different actions in apply, onClick
 * and the two onResult overloads. onColorSelected and onItemClick ignore type entirely.
 */
package unnamed;

import java.util.List;
import com.permissionx.guolindev.callback.RequestCallback;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import io.reactivex.rxjava3.functions.Function;
import retrofit2.Response;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialog.ResetAppDialogHelper;
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature;
import com.jalnezo.widget.express.feature.ExpressNumFeature;
import com.jalnezo.widget.gif.feature.ChooseGifFeature;
import com.jalnezo.widget.interesting.feature.MuYuColorFeature;
import com.jalnezo.widget.interesting.fragment.MuYuRankingFragment;
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity;
import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.picture.feature.ImageFeature;
import com.jalnezo.widget.pr.site.logo.feature.LeftTextContentFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.activity.LyricsCreateActivity;
import com.jalnezo.widget.text.dialog.QuickEditContextFragment;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import okhttp3.ResponseBody;

public final class ActionDispatcher implements RequestCallback, ColorListPickerView.Listener, Function, ActionListener, ItemClickListener, CommAlertDialog.ClickListener {
    /**
     * Selects the branch inside whichever callback method is invoked; a value no case lists falls
     * to that method's default branch.
     */
    public final int type;
    /**
     * The owner the action works on; its required class depends on type and on the method called.
     */
    public final Object target;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Used as an RxJava Function. Type 0 maps a Long countdown to display text, type 1 returns the
     * login response after caching an avatar, and any other type delegates login handling.
     */
    @Override
    public Object apply(Object v) throws IOException {
        switch (this.type) {
            case 0: {
                Fragment fragment = (CountdownFragment) this.target;
                Long remaining = (Long) v;
                // The remaining count is formatted with the device's default locale.
                return String.format(Locale.getDefault(),
                        fragment.getString(com.example.raccoon.dialogwidget.R.string.verify_code_countdown_format),
                        remaining);
            }
            case 1: {
                Context context = (Context) this.target;
                LoginResp resp = (LoginResp) v;
                String headImgUrl = resp.getData().getWxHeadImgUrl();
                // If the first avatar URL is null or empty, the second one is tried.
                if (TextUtils.isEmpty(headImgUrl)) {
                    headImgUrl = resp.getData().getHuaweiHeadImgUrl();
                }
                if (TextUtils.isEmpty(headImgUrl)) {
                    LogUtils.log("用户无头像");
                } else {
                    // execute() is a synchronous Retrofit call, so it blocks the calling thread,
                    // and its IOException leaves apply through the throws clause.
                    Response response = ApiClient.api.download(headImgUrl).execute();
                    if (response.isSuccessful()) {
                        Object body = response.body();
                        if (body != null) {
                            File cacheDir = context.getExternalCacheDir();
                            // getExternalCacheDir can return null when shared storage is
                            // unavailable, so the app's internal cache is used instead.
                            if (cacheDir == null) {
                                cacheDir = context.getCacheDir();
                            }
                            // decodeStream returns null for data it can't decode; in that case
                            // nothing is cached.
                            Bitmap bitmap = BitmapFactory.decodeStream(((ResponseBody) body).byteStream());
                            if (bitmap != null) {
                                // The same bitmap goes into the in-memory cache and, below, into a
                                // JPEG file at quality 80.
                                MemoryCache.cache.put("account_head_img", bitmap);
                                // try-with-resources closes the file even if compress throws.
                                try (FileOutputStream out = new FileOutputStream(new File(cacheDir, ".account_head_img"))) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                }
                            }
                        }
                    }
                }
                // The response is returned whatever happened to the avatar, so the stream
                // downstream always receives it.
                return resp;
            }
            default:
                return CheckInDetailFragment.SettingsFragment.handleLogin(
                        (CheckInDetailFragment.SettingsFragment) this.target, (Response) v);
        }
    }

    /**
     * Most cases pass the clicked view, cast to TextView, to a static handler on the target; a few
     * act inline and dismiss the dialog themselves.
     */
    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        switch (this.type) {
            case 0: {
                WidgetDesignActivity activity = (WidgetDesignActivity) this.target;
                StyleEditor editor = activity.getStyleEditor();
                if (editor != null) {
                    editor.resetStyle();
                }
                // The dialog closes even when there is no editor to reset.
                dialog.dismiss();
                return;
            }
            case 1:
                MainFavoriteFragment.onPermissionDialogClick((MainFavoriteFragment) this.target, dialog, (TextView) view);
                return;
            case 2: {
                Context context = (Context) this.target;
                // A market URI built from the app's own package name opens its store listing.
                BrowserLauncher.open(context, "market://details?id=" + context.getPackageName(), null);
                dialog.dismiss();
                return;
            }
            case 3:
                ((CommAlertDialog) this.target).dismiss();
                return;
            case 4: {
                ResetAppDialogHelper helper = (ResetAppDialogHelper) this.target;
                // Dismissing before finishing the task keeps the dialog from outliving its
                // activity.
                dialog.dismiss();
                helper.activity.finishAndRemoveTask();
                return;
            }
            case 5: {
                CommPickBluetoothFeature feature = (CommPickBluetoothFeature) this.target;
                dialog.dismiss();
                // The result of the Bluetooth-enable request comes back to a ResultDispatcher of
                // type 2 with the same feature.
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                feature.getSuperFragment().launchForResult(intent, new ResultDispatcher(2, feature));
                return;
            }
            case 6:
                ClockTextFormatFeature.onTextFormatDialogClick((ClockTextFormatFeature) this.target, dialog, (TextView) view);
                return;
            case 7:
                ExpressNumFeature.onEditDialogClick((ExpressNumFeature) this.target, dialog, (TextView) view);
                return;
            case 8:
                MuYuRankingFragment.onQuitRankingClick((MuYuRankingFragment) this.target, dialog, (TextView) view);
                return;
            case 9:
                RssSubFeature.onDeleteFeedDialogClick((RssSubFeature) this.target, dialog, (TextView) view);
                return;
            case 10:
                LeftTextContentFeature.onEditDialogClick((LeftTextContentFeature) this.target, dialog, (TextView) view);
                return;
            case 11:
                LyricsActivity.onLyricsPreferenceDialogClick((LyricsActivity) this.target, dialog, (TextView) view);
                return;
            case 12:
                LyricsCreateActivity.onConfirmCreateDialogClick((LyricsCreateActivity) this.target, dialog, (TextView) view);
                return;
            case 13:
                QuickEditContextFragment.onEditDialogClick((QuickEditContextFragment) this.target, dialog, (TextView) view);
                return;
            case 14: {
                UsageStatsTypeFeature feature = (UsageStatsTypeFeature) this.target;
                Context context = feature.getContext();
                Intent intent = new Intent();
                intent.setAction("android.settings.USAGE_ACCESS_SETTINGS");
                // A new task is needed when the context may not be an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                feature.toast("请允许万象小组件获取权限");
                return;
            }
            default:
                // Every type not listed above, including 15 and higher or negative values, ends up
                // here.
                WeatherCityActivity.onDeleteCityDialogClick((WeatherCityActivity) this.target, dialog, (TextView) view);
        }
    }

    @Override
    public void onColorSelected(int color) {
        // Only valid when target is a MuYuColorFeature.
        MuYuColorFeature.onColorPicked((MuYuColorFeature) this.target, color);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // item and view are unused; position indexes activity.quadrants.
        QuadrantEditActivity activity = (QuadrantEditActivity) this.target;
        // Pending edits are saved before the title editor opens.
        activity.saveChanges();
        // Request code 1 identifies this launch when the result comes back to the activity.
        activity.startActivityForResult(new Intent(activity, QuadrantTitleEditActivity.class)
                .putExtra("serial_id", activity.serialId)
                .putExtra("quadrant", ((QuadrantEditActivity.Quadrant) activity.quadrants.get(position)).id), 1);
    }

    @Override
    public void onResult(Object message) {
        switch (this.type) {
            case 2:
                // Type 2 goes to the login activity; every other type is treated as the web
                // activity.
                MihoyoLoginActivity.handleMessage((MihoyoLoginActivity) this.target, (String) message);
                return;
            default:
                MihoyoWebActivity.handleMessage((MihoyoWebActivity) this.target, (String) message);
        }
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        switch (this.type) {
            case 0:
                // Type 0 is the GIF feature; every other type is treated as the image feature.
                ChooseGifFeature.onStoragePermissionResult((ChooseGifFeature) this.target, allGranted, grantedList, deniedList);
                return;
            default:
                ImageFeature.onStoragePermissionResult((ImageFeature) this.target, allGranted, grantedList, deniedList);
        }
    }
}
