/*
 * Routes callbacks from many unrelated interfaces to one target object. These include RxJava
 * functions and emitters, dialog buttons, colour pickers, permission results, a LiveData observer
 * and a Room transaction. Each instance fixes a kind and a target at construction, and every
 * method that switches reads kind on its own, sending any unlisted value to its default branch.
 * Most branches cast the target and hand the arguments to a static helper on the target's class. A
 * few do the work inline: checking a login response, building a sectioned app list and filtering
 * time zones. onVerifyResult builds a countdown chain that creates a fresh instance of kind 0, so
 * the countdown text is formatted by apply.
 */
package unnamed;

import androidx.lifecycle.Observer;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import com.permissionx.guolindev.callback.RequestCallback;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.RoomDatabase;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;
import com.jalnezo.comm.widget.global.activity.TimeZoneList;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialog.FinishTaskDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.love.feature.PickUserFeature;
import com.jalnezo.widget.mihoyo.activity.GenshinChooseGameRoleActivity;
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity;
import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;
import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity;
import com.jalnezo.widget.music.feature.MusicPermissionFeature;
import com.jalnezo.widget.notification.box.feature.NotificationFeature;
import com.jalnezo.widget.pr.site.logo.feature.RightTextContentFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.activity.LyricsCreateActivity;
import com.jalnezo.widget.weather.feature.SeniverseFeature;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Shared callback that dispatches to the target object according to {@code kind}.
 */
final public class SwitchCallback
    implements Function, PurchaseOfferDialog.Callback, SingleOnSubscribe, ActionHandler, HeadPictureClickListener, ChildItemClickListener, RequestCallback, SchemeSelectListener, ObservableOnSubscribe, DataCallback, ColorListPickerView.ColorPickerListener, RoleClickListener, UrlResultListener, Observer, CommAlertDialog.ClickListener {

  /**
   * Picks the branch in each switching method, and the same number means different things in
   * different methods. For example, 6 is a music-permission dialog click in onClick but a
   * test-screen colour change in onColorChanged.
   */
  public final int kind;
  /**
   * The object each branch casts and works on. Its required type depends on both the method called
   * and kind, and a mismatch fails with a ClassCastException at the cast.
   */
  public final Object target;

  public SwitchCallback (int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply (Object param) throws Exception {
    switch (kind) {
      case 0: {

        // Kind 0 formats one countdown value with the dialog context's localized format string.
        // param must be a Long, which is what the chain built in onVerifyResult delivers here.
        CountdownDialog self = (CountdownDialog) target;
        Long count = (Long) param;

        return String.format(Locale.getDefault(), self.getContext().getString(R.string.verify_code_countdown_1_format), count);
      }
      default: {

        Context context = (Context) target;
        LoginResult r = (LoginResult) param;

        // Blocks the calling thread for 500 ms before any check runs. When used as an RxJava map,
        // each exception thrown below reaches the subscriber as onError.
        SystemClock.sleep(500);

        // A non-null error body counts as failure before the parsed data is examined. Its text is
        // only logged, and the user gets the generic login-failure string.
        if (r.body != null) {
          LogUtils.error("登录异常:" + r.body.string());
          throw new Exception(context.getString(R.string.login_fail));
        }

        LoginResp resp = (LoginResp) r.data;
        if (resp == null) {
          LogUtils.error("登录异常:" + r.errorMessage());
          throw new Exception("登录异常:" + r.errorMessage());
        }
        // Codes are checked from specific to general. Codes 2 and 3 get their own localized
        // messages, any other non-zero code surfaces the server's msg, and only code 0 returns the
        // response. For example, code 5 with msg "x" throws Exception("x").
        if (resp.getCode() == 2) {
          LogUtils.error("登录异常:" + resp.getCode() + " - " + resp.getMsg());
          throw new Exception(context.getString(R.string.verify_code_error_msg_2_format));
        }
        if (resp.getCode() == 3) {
          LogUtils.error("登录异常:" + resp.getCode() + " - " + resp.getMsg());
          throw new Exception(context.getString(R.string.verify_code_error_msg_3_format));
        }
        if (resp.getCode() != 0) {
          LogUtils.error("登录异常:" + resp.getCode() + " - " + resp.getMsg());
          throw new Exception(resp.getMsg());
        }

        return resp;
      }
    }
  }

  @Override
  public void onClick (CommAlertDialog dialog, View view) {
    // Every branch gets the clicked dialog. Branches that cast view to TextView pass it, with the
    // dialog, to the target class's static onDialogConfirm, which decides whether to dismiss.
    switch (kind) {
      case 0: {

        MainProfileFragment self = (MainProfileFragment) target;
        TextView btnConfirm = (TextView) view;

        MainProfileFragment.onDialogConfirm(self, dialog, btnConfirm);
        break;
      }
      case 1: {

        FinishTaskDialog self = (FinishTaskDialog) target;

        dialog.dismiss();
        // Dismisses the dialog first, then finishes the activity and removes its task from the
        // recent-tasks list.
        self.activity.finishAndRemoveTask();
        break;
      }
      case 2: {

        AbsCommLaunchFeature self = (AbsCommLaunchFeature) target;
        TextView btnConfirm = (TextView) view;

        AbsCommLaunchFeature.onDialogConfirm(self, dialog, btnConfirm);
        break;
      }
      case 3: {

        CheckInDetailFragment.SettingsFragment self = (CheckInDetailFragment.SettingsFragment) target;

        // Opens the permission settings screen for the fragment's context and then closes the
        // dialog. Kinds 6 and 7 do the same steps in the opposite order.
        PermissionIntentHelper.open(self.getContext());
        dialog.dismiss();
        break;
      }
      case 4: {

        CalendarPermissionFeature self = (CalendarPermissionFeature) target;
        TextView btnConfirm = (TextView) view;

        CalendarPermissionFeature.onDialogConfirm(self, dialog, btnConfirm);
        break;
      }
      case 5: {

        PickUserFeature self = (PickUserFeature) target;
        TextView btnConfirm = (TextView) view;

        PickUserFeature.onDialogConfirm(self, dialog, btnConfirm);
        break;
      }
      case 6: {

        MusicPermissionFeature self = (MusicPermissionFeature) target;

        dialog.dismiss();
        PermissionIntentHelper.open(self.getContext());
        break;
      }
      case 7: {

        NotificationFeature self = (NotificationFeature) target;

        dialog.dismiss();
        PermissionIntentHelper.open(self.getContext());
        break;
      }
      case 8: {

        RightTextContentFeature self = (RightTextContentFeature) target;
        TextView btnConfirm = (TextView) view;

        RightTextContentFeature.onDialogConfirm(self, dialog, btnConfirm);
        break;
      }
      case 9: {

        // In kind 9 the target is a second CommAlertDialog rather than a screen, and it is passed
        // alongside the clicked dialog.
        CommAlertDialog otherDialog = (CommAlertDialog) target;
        TextView btnConfirm = (TextView) view;

        LyricsActivity.onDialogConfirm(otherDialog, dialog, btnConfirm);
        break;
      }
      case 10: {

        LyricsCreateActivity self = (LyricsCreateActivity) target;
        TextView btnConfirm = (TextView) view;

        LyricsCreateActivity.onDialogConfirm(self, dialog, btnConfirm);
        break;
      }
      default: {

        SeniverseFeature self = (SeniverseFeature) target;
        TextView btnConfirm = (TextView) view;

        SeniverseFeature.onDialogConfirm(self, dialog, btnConfirm);
        break;
      }
    }
  }

  @Override
  public void onColorChanged (int color) {
    switch (kind) {
      case 6: {

        // Each branch forwards the picked colour int unchanged. Kinds 18 and 19 set a font colour,
        // and 20 and default set a template colour.
        TestActivity self = (TestActivity) target;

        TestActivity.onColorSelected(self, color);
        break;
      }
      case 18: {

        CommFontColorFeature self = (CommFontColorFeature) target;

        self.setFontColor(color);
        break;
      }
      case 19: {

        // Kind 19 reaches the feature through the ColorPick holder's feature field and ends in the
        // same setFontColor call as kind 18.
        CommFontColorFeature.ColorPick colorPick = (CommFontColorFeature.ColorPick) target;

        colorPick.feature.setFontColor(color);
        break;
      }
      case 20: {

        CommTemplateColor2Feature self = (CommTemplateColor2Feature) target;

        self.setTemplateColor(color);
        break;
      }
      default: {

        CommTemplateColor3Feature self = (CommTemplateColor3Feature) target;

        self.setTemplateColor(color);
        break;
      }
    }
  }

  @Override
  public void onBootPurchaseChecked (PurchaseOfferDialog offerDialog) {

    // Ignores kind, so the target must be a MainActivity. It reports a false boot-purchase result,
    // stores the current epoch milliseconds under "boot_user_purchase_time", then closes the offer
    // dialog.
    MainActivity self = (MainActivity) target;

    self.purchaseManager.bootPurchaseResult(false);
    long time = System.currentTimeMillis();
    Prefs.editor.putLong("boot_user_purchase_time", time);

    offerDialog.dialog.dismiss();
  }

  @Override
  public void onHeadPictureClick (Object data, View view, int position) {
    switch (kind) {
      case 22: {

        CommTemplateHeadPicture0Feature self = (CommTemplateHeadPicture0Feature) target;
        File file = (File) data;

        LogUtils.log(file.getAbsolutePath());

        // Inflates a preview view and loads the file into it with Glide as a circle crop, showing
        // the placeholder drawable until the load finishes.
        CommViewFeatureHeadPictureDialogPreviewBinding binding = CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(self.getContext()));
        ((Glide.with(self.getContext()).load(file).circleCrop())
            .placeholder(R.drawable.ic_tab_background)).into(binding.img);

        // The preview can be dismissed by back press or an outside touch. The delete button hands
        // the feature and file to a separate dispatch object, so deleting happens there, not in
        // this method.
        new CommAlertDialog(self.getContext(), false)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setContentView(binding.getRoot())
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
            .setFirstBtn(R.string.delete, new DialogClickAction(5, self, file))
            .setSecondlyBtn(R.string.close, new CallbackDispatcher(19)).show();
        break;
      }
      default: {

        // Mirrors kind 22 for the second head-picture template but uses its own delete and close
        // handler objects.
        CommTemplateHeadPicture1Feature self = (CommTemplateHeadPicture1Feature) target;
        File file = (File) data;

        LogUtils.log(file.getAbsolutePath());

        CommViewFeatureHeadPictureDialogPreviewBinding binding = CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(self.getContext()));
        ((Glide.with(self.getContext()).load(file).circleCrop())
            .placeholder(R.drawable.ic_tab_background)).into(binding.img);

        new CommAlertDialog(self.getContext(), false)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setContentView(binding.getRoot())
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
            .setFirstBtn(R.string.delete, new ClickActionHandler(8, self, file))
            .setSecondlyBtn(R.string.close, new DialogClickHandler(7)).show();
        break;
      }
    }
  }

  @Override
  public Object callInTransaction (SupportSQLiteDatabase transaction) {

    // Ignores kind and the transaction argument. All work is done on the target RoomDatabase's
    // writable database.
    RoomDatabase self = (RoomDatabase) target;

    // Throws when called on the main thread, as Room requires, before the database is touched.
    self.assertNotMainThread();

    SupportSQLiteDatabase writableDb = self.getOpenHelper().getWritableDatabase();
    // Syncs the invalidation tracker's triggers on the writable database before the transaction
    // begins, so writes inside it are tracked.
    self.getInvalidationTracker().syncTriggers$room_runtime_release(writableDb);
    // With write-ahead logging, a non-exclusive transaction lets readers continue during the
    // write; otherwise an exclusive one is begun. The method returns null, and the transaction is
    // left open.
    if (writableDb.isWriteAheadLoggingEnabled()) {
      writableDb.beginTransactionNonExclusive();
    } else {
      writableDb.beginTransaction();
    }
    return null;
  }

  @Override
  public void onSchemeSelected (int index, String catalog) {
    switch (kind) {
      case 9: {

        MultipleAppActivity self = (MultipleAppActivity) target;

        MultipleAppActivity.SectionAdapter adapter = self.adapter;
        // Each section takes one header row plus its items.
        int position = 0;
        // Sums the rows of all sections before index to land on that section's header row. With
        // section sizes [3, 5] and index 2, position is (3+1)+(5+1)=10; index 0 gives 0.
        for (int i = 0; i < index; i++) {
          position += (adapter.sections.get(i).items.size() + 1);
        }

        ((LinearLayoutManager) self.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        break;
      }
      case 10: {

        // Kind 10 and the default branch pass only the index to the activity's static handler and
        // ignore catalog.
        MusicAppActivity.onIndexSelected((MusicAppActivity) target, index);
        break;
      }
      default: {

        CustomSchemeActivity.onIndexSelected((CustomSchemeActivity) target, index);
        break;
      }
    }
  }

  @Override
  public void subscribe (ObservableEmitter emitter) {
    switch (kind) {
      case 8: {

        AppListActivity self = (AppListActivity) target;

        // Lower-cases the keyword with Locale.ROOT so matching does not depend on the device
        // locale. An empty keyword keeps every launchable app.
        String keyword = self.keyword.toLowerCase(Locale.ROOT);

        List<ResolveInfo> launchApps = AppQueryUtils.getLaunchableApps(self);
        ArrayList<AppListActivity.AppItem> result = new ArrayList<>();
        int color = StyleUtils.resolveColor(self, R.attr.colorAccent);
        for (ResolveInfo ri : launchApps) {
          String name = ri.activityInfo.applicationInfo.loadLabel(self.getPackageManager()).toString();
          String packageName = ri.activityInfo.applicationInfo.packageName;

          if (TextUtils.isEmpty(keyword) || name.toLowerCase(Locale.ROOT).contains(keyword) || packageName.toLowerCase(Locale.ROOT).contains(keyword)) {
            AppListActivity.AppItem appItem = new AppListActivity.AppItem();
            // Both label and package name are highlighted in the theme's accent colour wherever
            // the keyword occurs.
            appItem.label = StyleUtils.highlight(color, name, keyword);
            appItem.packageName = StyleUtils.highlight(color, packageName, keyword);
            // Any initial outside A to Z, or none for an empty label, is grouped under '#'.
            String initials = ClipboardUtils.getPinyinInitial(name);
            char initial = initials.isEmpty() ? '#' : initials.charAt(0);
            // For example, an initial of '3', or a lowercase 'a', falls outside 'A' to 'Z' and
            // becomes '#'.
            initial = initial >= 'A' && initial <= 'Z' ? initial : '#';
            appItem.initial = initial;
            result.add(appItem);
          }
        }
        Collections.sort(result, new AppComparator(1));

        // Group the sorted apps into sections by initial letter.
        ArrayList<AppListActivity.AppSection> sectionList = new ArrayList<>();
        ArrayList<AppListActivity.AppItem> itemList = new ArrayList<>();
        // ' ' never equals an item's initial, which is always 'A' to 'Z' or '#', so the first item
        // always opens a section. A new section starts whenever the initial differs from the
        // previous item's, so same-initial apps share one section only if the sort keeps them
        // adjacent.
        char currentInitial = ' ';
        for (AppListActivity.AppItem appItem : result) {
          if (appItem.initial != currentInitial) {
            itemList = new ArrayList<>();
            itemList.add(appItem);

            AppListActivity.AppSection appSection = new AppListActivity.AppSection();
            appSection.initial = appItem.initial;
            appSection.items = itemList;
            sectionList.add(appSection);

            currentInitial = appItem.initial;
          } else {
            itemList.add(appItem);
          }
        }

        // Emits the section list once. This branch does not call onComplete.
        emitter.onNext(sectionList);
        break;
      }
      case 11: {

        SortMultipleAppActivity self = (SortMultipleAppActivity) target;

        // Fills the activity's own appEntries and packageNames lists in place and signals only
        // onComplete. Observers therefore read the results from the activity, not from an emitted
        // item.
        List<ResolveInfo> launchApps = AppQueryUtils.getLaunchableApps(self);
        List<SortMultipleAppActivity.AppEntry> appEntries = self.appEntries;
        ArrayList<String> packageNames = self.packageNames;
        for (ResolveInfo ri : launchApps) {
          try {
            String packageName = ri.activityInfo.applicationInfo.packageName;
            // An empty selection means every app is included.
            if (!packageNames.isEmpty() && !packageNames.contains(packageName)) {
              continue;
            }
            String name = ri.activityInfo.applicationInfo.loadLabel(self.getPackageManager()).toString();
            PackageManager packageManager = self.getPackageManager();
            Drawable icon;
            try {
              // A missing package leaves the icon null instead of skipping the app.
              icon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
            } catch (PackageManager.NameNotFoundException e) {
              e.printStackTrace();
              icon = null;
            }
            appEntries.add(new SortMultipleAppActivity.AppEntry(name, icon, packageName));
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // An empty selection is filled afterwards with the package of every app added, so the list
        // becomes explicit.
        if (packageNames.isEmpty()) {
          for (SortMultipleAppActivity.AppEntry entry : appEntries) {
            packageNames.add(entry.packageName);
          }
        }
        // Sorts the shared entries in place with a comparator that receives the activity.
        Collections.sort(appEntries, new ListComparator(3, self));
        emitter.onComplete();
        break;
      }
      default: {

        // In the default branch the target is the search keyword string, not a screen.
        String keyword = (String) target;

        TimeZoneList timeZoneList = new TimeZoneList();

        String[] ids = TimeZone.getAvailableIDs();
        for (String id : ids) {
          // Keeps only ids containing a '/', such as region/city forms, and drops the rest.
          if(id.matches(".*/.*")) {
            TimeZone timeZone = TimeZone.getTimeZone(id);
            String displayName = timeZone.getDisplayName();
            // Uses the raw offset, so daylight saving is ignored. For example, -12600000 ms gives
            // abs 12600000, hours 12600000/3600000=3, minutes (12600000/60000)%60=30, and symbol
            // '-', producing "(UTC -3:30) " plus the display name.
            int offset = Math.abs(timeZone.getRawOffset());
            int offsetHour = offset / 3600000;
            int offsetMinute = (offset / 60000) % 60;
            String symbol = timeZone.getRawOffset() >= 0 ? "+" : "-";
            String name = String.format(Locale.getDefault(), "(UTC %s%d:%02d) %s", symbol, offsetHour, offsetMinute, displayName);
            // Matches case-insensitively by upper-casing both strings in the default locale. An
            // empty keyword keeps every zone.
            if (name.toUpperCase().contains(keyword.toUpperCase())) {
              TimeZoneList.TimeZoneEntry timeZoneEntry = new TimeZoneList.TimeZoneEntry(id, name);
              timeZoneList.items.add(timeZoneEntry);
            }
          }
        }

        // Unlike kind 8, this branch emits its result and then completes.
        emitter.onNext(timeZoneList);
        emitter.onComplete();
        break;
      }
    }
  }

  @Override
  public void onChildItemClick (int groupPosition, int childPosition) {
    switch (kind) {
      case 13: {

        CustomSchemeActivity self = (CustomSchemeActivity) target;

        // groupPosition indexes the activity's groups and childPosition indexes that group's
        // items. An out-of-range position throws before any dialog is built.
        SchemeData.Scheme choice = self.groups.get(groupPosition).items.get(childPosition).scheme;

        CommAlertDialog subDialog = new CommAlertDialog(self.getContext(), false);
        // The confirmation offers a test button and a done button, and both listeners receive the
        // same chosen scheme. The message and test label are literal strings rather than
        // resources.
        subDialog
            .setCancelable(true)
            .setMessage("选择「" + choice.name + "」?")
            .setFirstBtn("测试", new CustomSchemeActivity.TestClickListener(self, choice))
            .setSecondlyBtn(R.string.done, new CustomSchemeActivity.DoneClickListener(self, choice));
        subDialog.show();
        break;
      }
      default: {

        CustomSchemeActivity self = (CustomSchemeActivity) target;

        SchemeData.Scheme choice = self.groups.get(groupPosition).items.get(childPosition).scheme;

        CommAlertDialog subDialog = new CommAlertDialog(self.getContext(), false);
        subDialog
            .setCancelable(true)
            .setMessage("选择「" + choice.name + "」?")
            .setFirstBtn("测试", new CustomSchemeActivity.TestClickListener(self, choice))
            .setSecondlyBtn(R.string.done, new CustomSchemeActivity.DoneClickListener(self, choice));
        subDialog.show();
        break;
      }
    }
  }

  @Override
  public void onVerifyResult (boolean verified, String msg) {

    // Ignores kind, so the target must be a CountdownDialog. The message is toasted whether or not
    // verification passed, but the countdown only starts on success.
    CountdownDialog self = (CountdownDialog) target;

    ToastUtils.show(msg);

    if (verified) {
      // Tick once per second and show each tick as countdown text.
      Observable.interval(1, TimeUnit.SECONDS).take(31).subscribeOn(Schedulers.io())
          .map(new ChildViewBinder())
          .map(new SwitchCallback(0, self))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CountdownSubscriber(self));
    }
  }

  @Override
  public void subscribe (SingleEmitter emitter) {

    // Ignores kind and passes the emitter to the fragment's static emitResult, which decides what
    // to emit.
    MainProfileFragment self = (MainProfileFragment) target;

    MainProfileFragment.emitResult(self, emitter);
  }

  @Override
  public void onRoleClick (Object item, View view, int position) {
    switch (kind) {
      case 16: {

        AssetPicker self = (AssetPicker) target;

        String assetPath = (String) item;
        // With no loader set, the click is ignored.
        if (self.loader != null) {
          HashSet<String> allowedAssets = AssetPicker.ALLOWED_ASSETS;
          boolean validIfEmpty = allowedAssets.isEmpty();
          if(validIfEmpty || allowedAssets.contains(assetPath) || RaccoonComm.validVip(VipUtils.getVipData(self.getContext()))) {
            self.loader.onAssetChosen("assets://" + assetPath);
          }
        }
        break;
      }
      case 26: {

        GenshinChooseGameRoleActivity self = (GenshinChooseGameRoleActivity) target;

        // Kinds 26 and default differ only in the activity class whose static onRoleClick receives
        // the role.
        GenshinChooseGameRoleActivity.onRoleClick(self, view, (GameRoleList.Role) item, position);
        break;
      }
      default: {

        RpgChooseGameRoleActivity self = (RpgChooseGameRoleActivity) target;

        RpgChooseGameRoleActivity.onRoleClick(self, view, (GameRoleList.Role) item, position);
        break;
      }
    }
  }

  @Override
  public void onUrlResult (Object result) {
    switch (kind) {
      case 27: {

        MihoyoLoginActivity self = (MihoyoLoginActivity) target;

        // The result must be a String in both branches, and it is passed to the activity's static
        // handler.
        MihoyoLoginActivity.onUrlResult(self, (String) result);
        break;
      }
      default: {

        MihoyoWebActivity self = (MihoyoWebActivity) target;

        MihoyoWebActivity.onUrlResult(self, (String) result);
        break;
      }
    }
  }

  @Override
  public void onResult (boolean result, List<String> permissions, List<String> rejected) {
    switch (kind) {
      case 17: {

        CommBluetoothPermissionFeature self = (CommBluetoothPermissionFeature) target;

        // Only a granted result refreshes the style. A denial does nothing in this branch.
        if (result) {
          self.notifyStyle();
        }
        break;
      }
      case 24: {

        CommVideoFeature self = (CommVideoFeature) target;

        if (result) {
          // Creates the "video" folder under the widget's files directory if it is absent, before
          // the selector opens. FileResultCallback receives that folder.
          File videoDir = new File(self.getSuperFragment().getWidgetFilesDir(), "video");
          if (!videoDir.exists()) {
            videoDir.mkdirs();
          }
          self.baseVideoSelectorModel().forResult(new FileResultCallback(videoDir));
        } else {
          // When permission is denied, a toast is shown and no selector is opened.
          ToastUtils.show(R.string.not_storage_permissions_not_pick_img);
        }
        break;
      }
      default: {

        CalendarPermissionFeature self = (CalendarPermissionFeature) target;

        // Passes the result and both permission lists to the feature's static handler unchanged.
        CalendarPermissionFeature.onPermissionResult(self, result, permissions, rejected);
        break;
      }
    }
  }

  @Override
  public void onChanged (Object data) {
    switch (kind) {
      case 4: {

        PurchaseActivity self = (PurchaseActivity) target;
        PbData.AccountInfo accountInfo = (PbData.AccountInfo) data;

        // As a LiveData observer, each account-info change goes to PurchaseActivity for kind 4 and
        // to AccountSettingActivity for any other kind.
        PurchaseActivity.onAccountInfo(self, accountInfo);
        break;
      }
      default: {

        AccountSettingActivity self = (AccountSettingActivity) target;
        PbData.AccountInfo accountInfo = (PbData.AccountInfo) data;

        AccountSettingActivity.onAccountInfo(self, accountInfo);
        break;
      }
    }
  }

}
