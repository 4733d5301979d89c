/*
 * Implements many unrelated listener and callback interfaces in one object, so one class can serve
 * as the callback for widgets, activities, features and Rx sources. Each instance is built with an
 * integer kind and a target object. Every callback method casts target to the type it needs.
 * Methods with several behaviours switch on kind, and any kind not listed falls into that method's
 * default branch. Methods without a switch ignore kind entirely. The caller must pair kind and
 * target consistently for the method that will actually be invoked, because a mismatched target
 * fails at the cast with a ClassCastException.
 */
package unnamed;

import com.permissionx.guolindev.callback.RequestCallback;
import androidx.lifecycle.Observer;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.room.RoomDatabase;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestShortcutActivity;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.databinding.DialogBootUserPurchaseBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.sdk.RunningFavoriteWidgetManager;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.jni.ValidVipCallback;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.chronometer.feature.IconColorFeature;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import net.margaritov.preference.colorpicker.ColorPickerView;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour and {@link #target} is the captured object.
 */
public final class TaggedCallback implements ObservableOnSubscribe,
        SchemeChildClickListener,
        PurchaseOfferDialog.PurchaseListener,
        Observer,
        RequestCallback,
        androidx.arch.core.util.Function<SupportSQLiteDatabase, Object>,
        CompleteListener,
        ConfigListener,
        ItemClickListener,
        IndexSelectedListener,
        ValidVipCallback,
        ColorPickerView.OnColorChangedListener,
        PicturePreviewListener,
        ColorPickerDialog.ColorChangedListener {

    /**
     * Selects the branch in the methods that switch on it. Unlisted values take each method's
     * default branch, so the same number can mean different things in different methods.
     */
    public final int kind;
    /**
     * The captured object that the callback acts on. Its runtime type must match whatever the
     * invoked method and kind cast it to.
     */
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Target must be a Context. When the user is not logged in, only the login dialog is shown and
     * the method stops. When logged in and isTrialDisable is true, nothing happens. Only when it
     * is false is the purchase offer dialog built and shown.
     */
    @Override
    public void callback(boolean isTrialDisable) { // VipCallback
        Context context = (Context) target;

        if (!RaccoonComm.isLogin()) {
            LoginDialog.create(context).show();
            return;
        }

        if (!isTrialDisable) {
            // 如果不是 vip
            PurchaseOfferDialog offerDialog = new PurchaseOfferDialog(context);
            DialogBootUserPurchaseBinding binding = offerDialog.binding;
            //默认可以关闭
            binding.closeLayout.setVisibility(View.GONE);
            // With the close layout hidden, making the dialog cancelable still lets the user
            // dismiss it with the back key.
            offerDialog.dialog.setCancelable(true);

            String tips = context.getString(R.string.fun_need_vip);

            binding.tipsTv.setText(tips);

            PurchaseHelper purchaseHelper = new PurchaseHelper(context);
            // The OK handler receives both the offer dialog and a fresh PurchaseHelper bound to
            // the same context.
            binding.okBtn.setOnClickListener(new OkClickListener(offerDialog, purchaseHelper));

            binding.closeLayout.setOnClickListener(new CloseClickListener(offerDialog, null));
            offerDialog.dialog.show();
        }
    }

    /**
     * Kinds 6, 19, 22, 24 and 25 route the colour to a test activity or to a specific feature
     * setter. Every other kind treats target as an IconColorFeature.
     */
    @Override
    public void onColorChange(int color) {
        switch (this.kind) {
            case 6: {
                TestActivity.setColor((TestActivity) target, color);
                break;
            }
            case 19: {
                ((CommBgColorFeature.ColorPick) target).feature.setBgColor(color);
                break;
            }
            case 22: {
                ((CommFontColorFeature) target).setFontColor(color);
                break;
            }
            case 24: {
                ((CommTemplateColor0Feature) target).setTemplateColor(color);
                break;
            }
            case 25: {
                ((CommTemplateColor1Feature) target).setTemplateColor(color);
                break;
            }

            default: {
                IconColorFeature.applyColor((IconColorFeature) target, color);
                break;
            }
        }
    }

    /**
     * Target must be the MainActivity. The purchase result flag is set before the purchase screen
     * is started. The dialog dismissed is the one passed in, not one held by this object.
     */
    @Override
    public void onPurchaseConfirmed(PurchaseOfferDialog offerDialog) {
        MainActivity activity = (MainActivity) target;

        // 跳转到购买页面
        activity.purchaseManager.bootPurchaseResult(true);

        activity.startActivity(PurchaseNavigator.createPurchaseIntent(activity));

        offerDialog.dialog.dismiss();
    }

    /**
     * The item must be a File. Kind 20 previews a background picture at its own shape. Every other
     * kind previews a head picture cropped to a circle. Both use a dialog whose delete button
     * receives the component and the previewed file.
     */
    @Override
    public void showPicturePreview(Object item, View itemView, int position) {
        switch (this.kind) {
            case 20: {
                CommBgPictureFeature component = (CommBgPictureFeature) target;
                File src = (File) item;

                CommViewFeatureBgPictureDialogPreviewBinding binding = CommViewFeatureBgPictureDialogPreviewBinding.inflate(LayoutInflater.from(component.getContext()));
                // Glide loads the file asynchronously and shows the placeholder drawable until
                // decoding finishes.
                com.bumptech.glide.Glide.with(component.getContext()).load(src).placeholder(R.drawable.ic_tab_background).into(binding.img);

                CommAlertDialog alert = new CommAlertDialog(component.getContext(), false);
                alert.setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setContentView(binding.getRoot())
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                        .setFirstBtn(R.string.delete, new DialogClickAction(4, component, src))
                        .setSecondlyBtn(R.string.close, new CallbackDispatcher(17));

                // The dialog is cancelable by back key and by touching outside, besides its close
                // button.
                alert.show();

                break;
            }

            default: {
                CommHeadPictureFeature component = (CommHeadPictureFeature) target;
                File picture = (File) item;

                LogUtils.log(picture.getAbsolutePath());
                CommViewFeatureHeadPictureDialogPreviewBinding binding = CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(component.getContext()));
                // circleCrop gives the head picture a round preview, unlike the background branch.
                com.bumptech.glide.Glide.with(component.getContext()).load(picture).circleCrop().placeholder(R.drawable.ic_tab_background).into(binding.img);

                CommAlertDialog alert = new CommAlertDialog(component.getContext(), false);
                alert.setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setContentView(binding.getRoot())
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                        .setFirstBtn(R.string.delete, new ClickActionHandler(7, component, picture))
                        .setSecondlyBtn(R.string.close, new DialogClickHandler(6));

                alert.show();

                break;
            }
        }
    }

    /**
     * Ends the current transaction on the target RoomDatabase. The database argument is ignored,
     * and the method always returns null.
     */
    @Override
    public Object apply(SupportSQLiteDatabase database) {
        ((RoomDatabase) target).endTransaction();
        return null;
    }

    /**
     * Only position is forwarded. componentName is unused in every branch.
     */
    @Override
    public void onAppSelected(int position, String componentName) {
        switch (this.kind) {
            case 9: {
                AppListActivity.scrollToIndex((AppListActivity) target, position);
                break;
            }
            case 12: {
                AppSelector.select((AppSelector) target, position);
                break;
            }

            default: {
                AppPicker.select((AppPicker) target, position);
                break;
            }
        }
    }

    /**
     * Kinds 10 and 11 build a list of app groups, each keyed by an initial, and emit it once via
     * onNext. Neither of them calls onComplete. Any other kind hands the emitter to
     * CheckInDetailFragment.loadRecords.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            case 10: {
                MultipleAppActivity activity = (MultipleAppActivity) target;
                int limit = MultipleAppActivity.limit;

                ArrayList<ResolveInfo> list = AppQueryUtils.getLaunchableApps(activity);

                List<MultipleAppActivity.AppItem> appItemList = new ArrayList<>();
                for (ResolveInfo info : list) {
                    // The try wraps each app separately, so an exception while reading one app's
                    // label only drops that app from the list.
                    try {
                        String label = info.activityInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();

                        MultipleAppActivity.AppItem appItem = new MultipleAppActivity.AppItem();

                        appItem.label = label.trim();
                        appItem.packageName = info.activityInfo.applicationInfo.packageName;

                        StringBuilder pinyinStr = new StringBuilder();
                        for (int i = 0; i < label.length(); i++) {
                            // Each character is converted on its own and the results are
                            // concatenated. Only the first character of the result is used below.
                            pinyinStr.append(ClipboardUtils.getPinyinInitial(String.valueOf(label.charAt(i))));
                        }

                        // An empty label leaves pinyinStr empty, so charAt(0) throws, the catch
                        // above handles it, and that app is skipped.
                        char index = pinyinStr.toString().charAt(0);
                        // Only uppercase initials are kept. For example, 'W' stays 'W', while '3'
                        // or a lowercase 'a' becomes '#'.
                        if (index < 'A' || index > 'Z') {
                            index = '#';
                        }

                        appItem.index = index;
                        appItemList.add(appItem);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 先对列表进行全局排序
                Collections.sort(appItemList, new AppComparator(2));

                List<MultipleAppActivity.AppGroup> appGroups = new ArrayList<>();
                List<MultipleAppActivity.AppItem> groupApps = new ArrayList<>();
                // The space never equals a real index ('A'..'Z' or '#'), so the first item always
                // opens a group.
                char curIndex = ' ';

                for (MultipleAppActivity.AppItem item : appItemList) {
                    if (item.index != curIndex) {
                        curIndex = item.index;
                        // The group keeps a reference to this same list, so items appended in the
                        // else branch land in the group already added to appGroups.
                        groupApps = new ArrayList<>();
                        groupApps.add(item);

                        MultipleAppActivity.AppGroup group = new MultipleAppActivity.AppGroup();
                        group.index = item.index;
                        group.items = groupApps;
                        appGroups.add(group);
                    } else {
                        groupApps.add(item);
                    }
                }

                emitter.onNext(appGroups);
                break;
            }

            case 11: {
                MusicAppActivity activity = (MusicAppActivity) target;
                // Lowercasing with Locale.ROOT keeps matching independent of the device locale.
                String keyword = activity.keyword.toLowerCase(Locale.ROOT);

                ArrayList<ResolveInfo> list = AppQueryUtils.getLaunchableApps(activity.getContext());

                List<MusicAppActivity.AppItem> appItemList = new ArrayList<>();
                // The accent colour is resolved once, outside the loop, and reused for every
                // highlighted label.
                int highlightColor = StyleUtils.resolveColor(activity.getContext(), R.attr.colorAccent);
                for (ResolveInfo info : list) {
                    String label = info.activityInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                    String packageName = info.activityInfo.applicationInfo.packageName;
                    // An empty keyword keeps every app. Otherwise an app is kept when its label or
                    // package name contains the keyword, ignoring case; for example, "mus" matches
                    // the label "Music".
                    if (!TextUtils.isEmpty(keyword) && !label.toLowerCase(Locale.ROOT).contains(keyword)
                            && !packageName.toLowerCase(Locale.ROOT).contains(keyword)) {
                        continue;
                    }

                    MusicAppActivity.AppItem appItem = new MusicAppActivity.AppItem();
                    appItem.label = StyleUtils.highlight(highlightColor, label, keyword);
                    appItem.packageName = StyleUtils.highlight(highlightColor, packageName, keyword);

                    // An empty label has no initial and is grouped under '#'.
                    String initials = ClipboardUtils.getPinyinInitial(label);
                    char index = initials.isEmpty() ? '#' : initials.charAt(0);
                    if (index < 'A' || index > 'Z') {
                        index = '#';
                    }

                    appItem.index = index;
                    appItemList.add(appItem);
                }

                Collections.sort(appItemList, new AppComparator(3));

                List<MusicAppActivity.AppGroup> appGroups = new ArrayList<>();
                List<MusicAppActivity.AppItem> groupApps = new ArrayList<>();
                char curIndex = ' ';

                for (MusicAppActivity.AppItem item : appItemList) {
                    // Grouping works the same as in kind 10 and likewise relies on the sort above.
                    if (item.index != curIndex) {
                        curIndex = item.index;
                        groupApps = new ArrayList<>();
                        groupApps.add(item);

                        MusicAppActivity.AppGroup group = new MusicAppActivity.AppGroup();
                        group.index = item.index;
                        group.items = groupApps;
                        appGroups.add(group);
                    } else {
                        groupApps.add(item);
                    }
                }

                // Without a search keyword, apps handling media buttons are put in a group at the top
                MusicAppActivity.AppGroup playerGroup;
                if (TextUtils.isEmpty(keyword)) {
                    // Apps whose receivers handle the media button broadcast are gathered into a
                    // separate player group.
                    Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
                    List<ResolveInfo> receivers = activity.getPackageManager().queryBroadcastReceivers(intent, PackageManager.GET_META_DATA);
                    HashSet<String> packages = new HashSet<>();
                    int size = receivers.size();
                    // The loop walks backwards so that remove(size) never shifts entries not yet
                    // visited. For each package, the entry with the highest position survives and
                    // lower duplicates are removed; for example, [a, b, a] becomes [b, a].
                    // Excluded packages are removed as well.
                    while (--size >= 0) {
                        String packageName = receivers.get(size).activityInfo.applicationInfo.packageName;
                        if (!packages.contains(packageName) && !MusicAppActivity.excludedPackages.contains(packageName)) {
                            packages.add(packageName);
                            continue;
                        }
                        receivers.remove(size);
                    }

                    // The player group is created only when at least one receiver remains after
                    // filtering.
                    if (receivers.size() > 0) {
                        List<MusicAppActivity.AppItem> playerItems = new ArrayList<>();
                        for (ResolveInfo info : receivers) {
                            String label = info.activityInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                            String packageName = info.activityInfo.applicationInfo.packageName;

                            MusicAppActivity.AppItem appItem = new MusicAppActivity.AppItem();
                            appItem.label = label;
                            appItem.packageName = packageName;
                            ClipboardUtils.getPinyinInitial(label);
                            playerItems.add(appItem);
                        }

                        playerGroup = new MusicAppActivity.AppGroup();
                        // This fixed index character lies outside 'A'..'Z' and '#', so it cannot
                        // merge with a letter group.
                        playerGroup.index = '\u97f3';
                        playerGroup.items = playerItems;
                    } else {
                        playerGroup = null;
                    }
                } else {
                    playerGroup = null;
                }

                if (playerGroup != null) {
                    // Inserting at position 0 puts the player group ahead of the sorted letter
                    // groups. Its apps come from a separate query, so an app may also appear in
                    // its letter group.
                    appGroups.add(0, playerGroup);
                }

                emitter.onNext(appGroups);
                break;
            }

            default: {
                CheckInDetailFragment.loadRecords((CheckInDetailFragment) target, emitter);
                break;
            }
        }
    }

    /**
     * Target must be a CustomSchemeActivity. The scheme is looked up by group and child position
     * in activity.groups, and both dialog buttons receive the activity and that scheme.
     */
    @Override
    public void onSchemeSelected(int groupPosition, int childPosition) {
        CustomSchemeActivity activity = (CustomSchemeActivity) target;
        SchemeData.Scheme scheme = activity.groups.get(groupPosition).items.get(childPosition).scheme;

        CommAlertDialog alert = new CommAlertDialog(activity.getContext(), false);
        alert.setCancelable(true)
                .setMessage("选择「" + scheme.name + "」?")
                .setFirstBtn("测试", new CustomSchemeActivity.TestClickListener(activity, scheme))
                .setSecondlyBtn(R.string.done, new CustomSchemeActivity.DoneClickListener(activity, scheme));

        alert.show();
    }

    /**
     * The message is always shown, while the activity is refreshed only on success.
     */
    @Override
    public void onComplete(boolean success, String message) {
        AccountSettingActivity activity = (AccountSettingActivity) target;

        ToastUtils.show(message);
        if (success) {
            activity.refresh();
        }
    }

    /**
     * Target must be a ColorPickerDialog. The colour is logged as at least six lowercase hex
     * digits.
     */
    @Override
    public void onColorChanged(int color) {
        ColorPickerDialog dialog = (ColorPickerDialog) target;
        LogUtils.log(String.format("%06x", Integer.valueOf(color)));

        CommDialogColorPickerBinding binding = dialog.binding;
        // Preview always shows the colour fully opaque
        binding.colorShowView.setBackgroundColor(0xff000000 | color);
        // The text field gets ColorPickerDialog.formatColor of the unmodified colour, unlike the
        // preview above, which is forced opaque.
        binding.colorCodeEt.setText(ColorPickerDialog.formatColor(color));
    }

    /**
     * Kind 7 forwards the click to the test shortcut activity. Every other kind treats target as a
     * ColorListPickerView and item as a ColorItem.
     */
    @Override
    public void onItemClick(Object item, View view, int position) {
        switch (this.kind) {
            case 7: {
                TestShortcutActivity.handleShortcut((TestShortcutActivity) target, view,
                        (com.jalnezo.comm.widget.global.utils.ShortcutUtils.ShortcutItem) item, position);
                break;
            }

            default: {
                ColorListPickerView pickerView = (ColorListPickerView) target;
                ColorItem colorItem = (ColorItem) item;

                ColorListPickerView.Listener listener = pickerView.listener;
                // With no listener set, the click is ignored.
                if (listener != null) {
                    // Color.parseColor accepts strings such as "#RRGGBB" and throws
                    // IllegalArgumentException for an unrecognised colour string.
                    listener.onColorSelected(Color.parseColor(colorItem.color));
                }

                break;
            }
        }
    }

    /**
     * This method has no kind switch, so target must always be a RunningFavoriteWidgetManager.
     */
    @Override
    public void onConfigUpdate(Object widgetConfig) {
        RunningFavoriteWidgetManager.applyConfig((RunningFavoriteWidgetManager) target,
                (com.jalnezo.comm.widget.sdk.WidgetConfigs.WidgetConfigData) widgetConfig);
    }

    /**
     * Kind 18 passes the whole permission result to AbsCommPictureFeature. Every other kind treats
     * target as a PickRequest and reacts only to the granted flag.
     */
    @Override
    public void onResult(boolean granted, List<String> grantedList, List<String> deniedList) {
        switch (this.kind) {
            case 18: {
                AbsCommPictureFeature.handleResult((AbsCommPictureFeature) target, granted, grantedList, deniedList);
                break;
            }

            default: {
                CommBgPictureFeature.PickRequest listener = (CommBgPictureFeature.PickRequest) target;

                // 需要读写权限
                if (granted) {

                    CommBgPictureFeature component = listener.feature;
                    // The selector runs with a crop engine, and its output goes to a newly named
                    // file in CommBgPictureFeature's cache directory. The result is delivered to a
                    // ResultHandler bound to the feature.
                    component.basePictureSelectorModel()
                            .setCropEngine(new PictureSelectorUCropEngine())
                            .forResult(new PictureResultRequest(component.getContext(), 1000, new File(CommBgPictureFeature.getCacheDir(), FileNameUtils.createName()), new ResultHandler(component)));

                } else {
                    // When permission is denied, the user only sees a toast and no picker opens.
                    ToastUtils.show(R.string.not_storage_permissions_not_pick_img);
                }

                break;
            }
        }
    }

    /**
     * Kind 4 applies a remote config to the home fragment, and kind 5 shows goods on the purchase
     * screen. Every other kind treats the value as a WidgetStyle and passes it to each feature of
     * the target FragmentItem.
     */
    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 4: {
                HomeFragment.applyRemoteConfig((HomeFragment) target, (RemoteConfig) value);
                break;
            }
            case 5: {
                PurchaseActivity.showGoods((PurchaseActivity) target, (GoodsListRespBody.DataDTO) value);
                break;
            }

            default: {
                FragmentItem fragmentItem = (FragmentItem) target;
                WidgetStyle styleInfo = (WidgetStyle) value;
                AbsVBFeature[] features = fragmentItem.features;
                // A null features array means the style change is dropped without error.
                if (null != features) {
                    for (AbsVBFeature component : features) {
                        component.onStyleChange(styleInfo);
                    }
                }
                break;
            }
        }
    }
}
