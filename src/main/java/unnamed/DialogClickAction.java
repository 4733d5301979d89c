/*
 * Routes a click from a CommAlertDialog button to one behaviour chosen by an integer kind, using
 * two untyped slots, target and argument, whose real types depend on that kind. Some kinds act
 * inline: they check and submit a VIP code, return a picked app package or shortcut to the calling
 * activity, delete a picture file and refresh a widget feature, or store typed text under a style
 * key. The other kinds pass the dialog, the clicked view and both slots to static handlers on the
 * owning screen or feature. Each kind must be paired with objects of the types its branch casts
 * to, or the click throws ClassCastException.
 */
package unnamed;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.activity.PickShortcutActivity;
import com.jalnezo.comm.widget.global.activity.ShortcutPickHolder;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString2Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate1Feature;
import com.jalnezo.comm.widget.global.utils.ShortcutUtils;
import com.jalnezo.widget.check.in.activity.CheckInPickActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.time.databinding.AppwidgetTimeListActionDialogBinding;
import com.jalnezo.widget.time.fragment.TimeListAddFragment;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

// 按 kind 分派各功能的对话框点击回调
public final class DialogClickAction implements CommAlertDialog.ClickListener {
    /**
     * Selects the switch branch in onClick; values 0 to 13 have their own cases, and any other
     * value falls to the time-list handler in the default branch.
     */
    public final int kind;
    /**
     * Object the branch acts on, such as an activity, feature, holder or view binding; its
     * expected type is fixed by kind.
     */
    public final Object target;
    /**
     * Extra data for the branch, such as a second dialog, a file or a list item; for kind 12 and
     * the default branch it holds the feature or fragment while target holds the binding.
     */
    public final Object argument;

    /**
     * Stores the slots without checking them, so a kind paired with the wrong objects only fails
     * when the click arrives.
     */
    public DialogClickAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        switch (kind) {
            case 0:
                MainProfileFragment.openQqGroupLink((MainProfileFragment)target, (CommAlertDialog)argument, dialog, (TextView)view);
                break;
            case 1: {
                PurchaseActivity activity = (PurchaseActivity)target;
                CommAlertDialog codeDialog = (CommAlertDialog)argument;
                // The code is read from the dialog passed as argument, not from the dialog that
                // was clicked.
                String code = codeDialog.getEditText().getText().toString();
                // Only a prefix check is done locally, so "vipABC" is sent, while "VIP1" or an
                // empty field only shows the invalid-code toast and leaves the dialog open.
                if (!code.startsWith("vip")) {
                    ToastUtils.show(R.string.vip_code_invalid);
                } else {
                    // The loading dialog is handed to the observer below along with the activity,
                    // and nothing in this branch closes it.
                    LoadingDialog loadingDialog = new LoadingDialog(activity, null);
                    loadingDialog.show();
                    HashMap<String, String> params = new HashMap<>(1);
                    params.put("code", code);
                    // The request runs on the io scheduler, its response passes through
                    // CallbackDispatcher(0), and the observer is called back on the Android main
                    // thread.
                    ApiClient.service.activateVipCode(params).subscribeOn(Schedulers.io()).map(new CallbackDispatcher(0)).observeOn(AndroidSchedulers.mainThread()).subscribe(new VipCodeObserver(activity, loadingDialog));
                    // The input dialog closes as soon as the request is subscribed, before any
                    // result arrives.
                    codeDialog.dismiss();
                }
                break;
            }
            case 2: {
                Activity activity = (MusicAppActivity)target;
                MusicAppActivity.AppItem item = (MusicAppActivity.AppItem)argument;
                dialog.dismiss();
                // The caller reads the chosen package from the "pkg" extra.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("pkg", item.packageName.toString()));
                activity.finishAndRemoveTask();
                break;
            }
            case 3: {
                ShortcutPickHolder holder = (ShortcutPickHolder)target;
                ShortcutUtils.ShortcutItem item = (ShortcutUtils.ShortcutItem)argument;
                dialog.dismiss();
                PickShortcutActivity.ShortcutClickHandler clickHandler = holder.clickHandler;
                // The caller gets both the package and the shortcut id, while kind 2 returns only
                // the package.
                clickHandler.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("pkg", item.packageName).putExtra("shortcutId", item.shortcutId));
                clickHandler.activity.finishAndRemoveTask();
                break;
            }
            case 4: {
                AbsVBFeature feature = (CommBgPictureFeature)target;
                File file = (File)argument;
                // A delete failure is only printed, and the feature is still refreshed and the
                // dialog closed either way.
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                feature.notifyStyle();
                dialog.dismiss();
                break;
            }
            case 5: {
                AbsVBFeature feature = (CommTemplateHeadPicture0Feature)target;
                File file = (File)argument;
                // Same delete-then-refresh sequence as kind 4, for the template head picture
                // feature.
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                feature.notifyStyle();
                dialog.dismiss();
                break;
            }
            case 6: {
                AbsVBFeature feature = (CommTemplateInt0Feature)target;
                CommAlertDialog inputDialog = (CommAlertDialog)argument;
                // Text comes from the clicked dialog's edit field, while the dialog closed is the
                // one passed as argument; empty input closes nothing and stores nothing.
                String text = dialog.getEditText().getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    inputDialog.dismiss();
                    // The text is stored under the key float_0 as a string, with no numeric
                    // parsing in this branch.
                    feature.notifyStyle("float_0", text);
                }
                break;
            }
            case 7: {
                AbsVBFeature feature = (CommTemplateString0Feature)target;
                CommAlertDialog inputDialog = (CommAlertDialog)argument;
                // Same flow as kind 6, storing the text under string_0.
                String text = dialog.getEditText().getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    inputDialog.dismiss();
                    feature.notifyStyle("string_0", text);
                }
                break;
            }
            case 8: {
                AbsVBFeature feature = (CommTemplateString2Feature)target;
                CommAlertDialog inputDialog = (CommAlertDialog)argument;
                // Same flow as kind 6, storing the text under string_2.
                String text = dialog.getEditText().getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    inputDialog.dismiss();
                    feature.notifyStyle("string_2", text);
                }
                break;
            }
            case 9: {
                AbsVBFeature feature = (CommTemplateTextAndDate1Feature)target;
                CommAlertDialog inputDialog = (CommAlertDialog)argument;
                // Same flow as kind 6, storing the text under template_t_a_d_text_1.
                String text = dialog.getEditText().getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    inputDialog.dismiss();
                    feature.notifyStyle("template_t_a_d_text_1", text);
                }
                break;
            }
            case 10:
                // The clicked view is cast to TextView here and in each delegating branch, so
                // those kinds need the listener attached to a TextView.
                CheckInPickActivity.onItemActionClick((CheckInPickActivity)target, (CheckInItem)argument, dialog, (TextView)view);
                break;
            case 11:
                // This kind is normally built by the two-argument constructor below, which sets
                // argument and target in the order this call casts them.
                CheckInDetailFragment.SettingsFragment.onSettingsActionClick((CommAlertDialog)argument, (CheckInDetailFragment.SettingsFragment)target, dialog, (TextView)view);
                break;
            case 12:
                KaoGongTip1Feature.onQuestionDialogClick((AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding) target, (KaoGongTip1Feature)argument, dialog, (TextView)view);
                break;
            case 13:
                LyricsActivity.onLyricsDialogClick((LyricsActivity)target, (List)argument, dialog, (TextView)view);
                break;
            // Any kind not listed above lands here, so an unexpected kind is treated as a
            // time-list action and its slots are cast accordingly.
            default:
                TimeListAddFragment.onTimeActionClick((AppwidgetTimeListActionDialogBinding) target, (TimeListAddFragment)argument, dialog, (TextView)view);
                break;
        }
    }

    /**
     * Shortcut for kind 11 that puts the dialog in argument and the settings fragment in target,
     * matching the casts in that branch.
     */
    public DialogClickAction(CommAlertDialog dialog, CheckInDetailFragment.SettingsFragment fragment) {
        this.kind = 11;
        this.argument = dialog;
        this.target = fragment;
    }
}
