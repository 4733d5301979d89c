/*
 * Drives the profile tab. It sends every tappable row to one click handler and redraws the account
 * and membership header from an application-scoped view model. It also opens the settings,
 * purchase, help, share, update, widget-refresh, battery and log-export flows. onInit sets up the
 * binding that onObserve later fills in. Each account emission picks one of three looks: signed
 * out, paid until a date, or a far-future membership. Dialog buttons are wired to dispatcher
 * objects that carry a kind number and call the companion's static functions, which take the
 * fragment and dialogs as arguments. Log export runs on an RxJava IO thread and returns to the
 * main thread to show its result.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity
import com.example.raccoon.dialogwidget.app.activity.other.AboutActivity
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity
import com.example.raccoon.dialogwidget.databinding.DialogIgnoringBatteryOptimizationsBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainProfileBinding
import com.jalnezo.comm.widget.global.activity.ShortcutForceRefreshActivity
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.proto.PbData
import com.xxxlin.core.utils.ToastUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import unnamed.ActionDispatcher
import unnamed.AppContextProvider
import unnamed.BaseBindingFragment
import unnamed.BrowserLauncher
import unnamed.CallbackDispatcher
import unnamed.ClipboardUtils
import unnamed.DialogClickAction
import unnamed.LoadingDialog
import unnamed.LogArchiver
import unnamed.LogUtils
import unnamed.PurchaseNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.ScreenUtils
import unnamed.SwitchCallback
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.VersionChecker
import unnamed.ClickActionHandler
import unnamed.WidgetRefresher
import unnamed.CrashReporter

/**
 * Implements View.OnClickListener itself, so one onClick serves every row by comparing the clicked
 * view against binding fields.
 */
class MainProfileFragment : BaseBindingFragment<FragmentMainProfileBinding>(), View.OnClickListener {

    /**
     * One checker is kept per fragment and reused on every tap of the update row.
     */
    private val versionChecker = VersionChecker()

    /**
     * Every listener set here points at this fragment. A new row needs both a registration here
     * and a branch in onClick; a row registered without a branch does nothing when tapped.
     */
    override fun onInit() {
        vb.profileAccountLayout.setOnClickListener(this)

        vb.settingImg.setOnClickListener(this)

        vb.profileAccountLayout.setOnClickListener(this)

        vb.foreverBootCloseImg.setOnClickListener(this)

        vb.renewalBtn.setOnClickListener(this)

        vb.readVipFeatDocLayout.setOnClickListener(this)
        vb.faqLayout.setOnClickListener(this)

        vb.shareAppLayout.setOnClickListener(this)

        vb.updateLogLayout.setOnClickListener(this)
        vb.aboutLayout.setOnClickListener(this)
        vb.forceRefreshLayout.setOnClickListener(this)
        vb.editModeWidgetLayout.setOnClickListener(this)
        vb.ignoringBatteryOptimizationsLayout.setOnClickListener(this)
        vb.bakWidgetLayout.setOnClickListener(this)
        vb.feedbackQqGroupLayout.setOnClickListener(this)
        vb.wxMpLayout.setOnClickListener(this)
        vb.debugLogLayout.setOnClickListener(this)

        vb.goToSeeSeeBtn.setOnClickListener(this)
        vb.purchaseLayout.setOnClickListener(this)
        vb.foreverBootEntryTv.setOnClickListener(this)

        vb.checkUpdateLayout.setOnClickListener(this)

        // The version text is a fixed literal formatted into the localized template, not read from
        // the installed package.
        vb.versionInfoTv.text = String.format(
            Locale.getDefault(),
            getString(R.string.cur_version_format),
            "5.3.8_20250410",
        )

        // Index 0 of the returned size is used as the width in pixels; the background sizing below
        // depends only on this value.
        val screenWidth = ScreenUtils.getScreenSize(context)[0]

        // 动态调整背景
        val bgLp = vb.bg1Img.layoutParams as RelativeLayout.LayoutParams
        // The background becomes a square as wide as the screen, shifted up and left by half its
        // side. On a 1080 px screen it is 1080 by 1080 with both margins at -540, so its center
        // lands where an unshifted view would put its top-left corner.
        bgLp.width = screenWidth
        bgLp.height = screenWidth
        bgLp.topMargin = -screenWidth / 2
        bgLp.leftMargin = -screenWidth / 2
    }

    override fun onObserve() {
        // The view model comes from application scope, so the account data observed here is shared
        // with other screens rather than owned by this fragment.
        val appViewModel: AppViewModel = getApplicationScopeViewModel(AppViewModel::class.java)
        // Runs on every emission, with null meaning signed out. The next three lines switch the
        // signed-out and signed-in layouts and the avatar outline from the same null check.
        appViewModel.accountInfoData.observe(this) { accountInfo: PbData.AccountInfo? ->
            vb.noLoginLayout.visibility = if (accountInfo == null) View.VISIBLE else View.GONE
            vb.loggedLayout.visibility = if (accountInfo == null) View.GONE else View.VISIBLE
            vb.headCardView.strokeWidth = if (accountInfo == null) 0 else 4

            // Signed out: default avatar, the membership prompt, and goToSeeSeeBtn shown in place
            // of the purchase row.
            if (accountInfo == null) {
                vb.profileHeadImg.setImageResource(R.drawable.ic_login_head_def)

                vb.bootLayout.visibility = View.VISIBLE
                vb.monthVipLayout.visibility = View.GONE
                vb.foreverVipLayout.visibility = View.GONE

                vb.goToSeeSeeBtn.visibility = View.VISIBLE
                vb.purchaseLayout.visibility = View.GONE

            } else {
                // The avatar URL falls back through three account fields in order and keeps the
                // first non-empty one; Glide shows the default drawable while loading.
                var headImgUrl = accountInfo.strWxHeadImgUrl
                if (TextUtils.isEmpty(headImgUrl)) {
                    headImgUrl = accountInfo.strHuaweiHeadImgUrl
                }
                if (TextUtils.isEmpty(headImgUrl)) {
                    headImgUrl = accountInfo.strGoogleHeadImgUrl
                }
                // Glide is bound to the context from AppContextProvider rather than to the
                // fragment.
                Glide.with(AppContextProvider.get()).load(headImgUrl).placeholder(R.drawable.ic_login_head_def).into(vb.profileHeadImg)

                // With an empty nickname the name view is left as it is and keeps whatever text it
                // already had.
                if (!TextUtils.isEmpty(accountInfo.strUserNick)) {
                    vb.profileNameTv.text = String.format(Locale.getDefault(), getString(R.string.profile_nick_format), accountInfo.strUserNick)
                }

                // The template gets the day count and a title chosen from it. getAccountDays is
                // called twice, once for the number and once inside the let block.
                vb.profileAccountTv.text = String.format(getString(R.string.profile_account_days_format), appViewModel.getAccountDays(), let {
                    val accountDays = appViewModel.getAccountDays()
                    // Thresholds are checked in ascending order and the first match wins. For
                    // example, 45 days passes the 7 and 30 cutoffs and takes the third label;
                    // anything above 2190 days falls to the last label.
                    return@let when {
                        accountDays <= 7 -> "小组件新星"
                        accountDays <= 30 -> "桌面点缀师"
                        accountDays <= 90 -> "趣味玩家"
                        accountDays <= 180 -> "桌面生活家"
                        accountDays <= 365 -> "数字工匠"
                        accountDays <= 730 -> "组件达人"
                        accountDays <= 1095 -> "桌面巧匠"
                        accountDays <= 1460 -> "创意大师"
                        accountDays <= 1825 -> "数字魔法师"
                        accountDays <= 2190 -> "桌面传奇"
                        else -> "永恒守护者"
                    }
                })

                // Expiry is compared in epoch milliseconds against the device clock, so the
                // device's time decides every outcome below.
                val vipExpiryDate = accountInfo.int64VipExpiryDate
                val now = Date().time
                val remaining = vipExpiryDate - now
                // Only a future expiry counts as membership. An expiry equal to or before now
                // takes the purchase-row branch.
                if (vipExpiryDate > now) {

                    vb.bootLayout.visibility = View.GONE
                    vb.monthVipLayout.visibility = View.VISIBLE

                    // More than 3650 days left (315,360,000,000 ms) counts as permanent
                    // membership: the permanent card replaces the monthly one, the expiry date is
                    // hidden, and confetti plays. The product stays within Int until the final
                    // 1000L widens it to Long.
                    if (remaining > 3650 * 24 * 60 * 60 * 1000L) {

                        vb.monthVipLayout.visibility = View.GONE
                        vb.foreverVipLayout.visibility = View.VISIBLE

                        vb.expiryTimeTv.visibility = View.GONE
                        vb.expiryTimeTailTv.visibility = View.GONE

                        val colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
                        // Emits up to 100 particles over a 100 ms window from the view's center in
                        // all directions. Each particle lives 2 s and fades out.
                        val emitterConfig = Emitter(100, timeUnit = TimeUnit.MILLISECONDS).max(100)

                        val party = Party(
                            angle = 0,
                            spread = 360,
                            speed = 0f,
                            maxSpeed = 30f,
                            damping = 0.9f,
                            size = listOf(Size.SMALL, Size.MEDIUM, Size.LARGE),
                            colors = colors,
                            shapes = listOf(Shape.Square, Shape.Circle),
                            timeToLive = 2000L,
                            fadeOutEnabled = true,
                            position = Position.Relative(0.5, 0.5),
                            delay = 0,
                            rotation = Rotation(),
                            emitter = emitterConfig
                        )
                        // The burst starts on every emission that reaches this branch, so each
                        // account refresh replays it.
                        vb.konfettiView.start(party)
                    } else {
                        vb.monthVipLayout.visibility = View.VISIBLE
                        vb.foreverVipLayout.visibility = View.GONE

                        vb.expiryTimeTv.visibility = View.VISIBLE
                        vb.expiryTimeTailTv.visibility = View.VISIBLE

                        // Formats the same millisecond value compared above as year/month/day in
                        // the default locale.
                        vb.expiryTimeTv.text = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                            .format(vipExpiryDate)
                    }
                } else {

                    // Expired or never bought: the membership prompt and purchase row are shown,
                    // and goToSeeSeeBtn is hidden.
                    vb.bootLayout.visibility = View.VISIBLE
                    vb.monthVipLayout.visibility = View.GONE
                    vb.foreverVipLayout.visibility = View.GONE

                    vb.goToSeeSeeBtn.visibility = View.GONE
                    vb.purchaseLayout.visibility = View.VISIBLE
                }
            }
        }
        // Refresh is requested after the observer is attached, so its result reaches the rendering
        // code above.
        appViewModel.refresh(true)
    }


    /**
     * Shows a progress toast, then waits for the checker's callback; no dialog appears until the
     * check answers.
     */
    private fun checkVersion() {

        ToastUtils.show(getString(R.string.check_latest_version_ing))

        versionChecker.check(object : VersionChecker.VersionCheckCallback {

            override fun checkNewVersionResult(hasNewVersion: Boolean, versionScenesData: Any?) {
                // Up to date: a cancellable dialog whose single button is wired to
                // ActionDispatcher kind 2 with the current context. Otherwise the checker's own
                // update flow receives the scene data returned with the result.
                if (!hasNewVersion) {

                    CommAlertDialog(context, false)
                        .setMessage("🔍暂未发现新版本哦")
                        .setMsgTextGravity(Gravity.CENTER)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                        .setFirstBtn("去应用商店看看", ActionDispatcher(2, context))
                        .show()

                } else {
                    VersionChecker.openUpdate(context, versionScenesData)
                }
            }

            // A failed check shows its error after the "checking" toast.
            override fun checkNewVersionError(e: Throwable) {
                ToastUtils.show(e.localizedMessage)
            }
        })
    }

    /**
     * A new loading dialog is built for each export and stays up from subscription until success
     * or error.
     */
    private fun archiveLog() {
        val loadingDialog = LoadingDialog(context, null)

        // Single.create calls the subscribe of SwitchCallback kind 14 on an IO thread, which
        // reaches emitResult in the companion. Results come back on the main thread so dialogs can
        // be touched.
        Single.create<File>(SwitchCallback(14, this)::subscribe)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<File> {
                // onSubscribe runs on the thread that calls subscribe, here the main thread from a
                // click, so the dialog appears before the archiving starts.
                override fun onSubscribe(d: Disposable) {
                    loadingDialog.showWithMessage(getString(R.string.exporting_logs))
                    loadingDialog.show()
                }

                // Both outcomes dismiss the loading dialog first; success then shows the archive
                // path with a share button.
                override fun onSuccess(file: File) {
                    loadingDialog.dismiss()
                    handleLogFileDialog(file)
                }

                // Logs and toasts the error message, including the export-failed text emitResult
                // supplies when no archive is produced.
                override fun onError(e: Throwable) {
                    loadingDialog.dismiss()
                    LogUtils.log(e.localizedMessage)
                    ToastUtils.show(e.localizedMessage)
                }
            })
    }

    /**
     * Shows the archive's absolute path. Back presses and outside taps are disabled, so the dialog
     * stays until ClickActionHandler kind 2 calls onFileDialogClick, which dismisses it.
     */
    internal fun handleLogFileDialog(file: File) {
        val dialog = CommAlertDialog(requireContext(), false)
            .setTitle(R.string.export_ok)
            .setMessage(file.absolutePath)
            .setBtnLayoutOrientation(LinearLayout.VERTICAL)
            .setSecondlyBtnText(getString(R.string.share_file))
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtnOnClickEvent(ClickActionHandler(2, this, file))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
        // Gravity is set on the message view after the builder calls so the long path reads
        // left-aligned.
        dialog.msgTextView.gravity = Gravity.START
        dialog.show()
    }

    /**
     * Branches compare references with ===, so each matches only the exact view from this binding.
     * The local context is null once the fragment is detached.
     */
    override fun onClick(v: View) {
        val context: Context? = context
        if (v === vb.checkUpdateLayout) {
            checkVersion()
        } else if (v === vb.settingImg) {
            startActivity(Intent(context, SettingsActivity::class.java))
        } else if (v === vb.profileAccountLayout) {
            // Signed-in state is read from BaseApp at click time, not from the last observed
            // account value.
            if (!BaseApp.Companion.isLoggedIn()) {
                startActivity(Intent(context, LoginActivity::class.java))
            } else {
                startActivity(Intent(context, AccountSettingActivity::class.java))
            }
        } else if (v === vb.foreverBootCloseImg) {
            // Hiding the permanent-membership banner lasts only for this view; nothing here stores
            // the choice.
            vb.foreverBootLayout.visibility = View.GONE
        } else if (v === vb.renewalBtn) {
            startActivity(PurchaseNavigator.createPurchaseIntent(context))
        } else if (v === vb.readVipFeatDocLayout) {
            BrowserLauncher.open(context, "https://docs.widget-guide.example/dw/docs/posts/vip-content.html", null)
        } else if (v === vb.faqLayout) {
            BrowserLauncher.open(context, "https://docs.widget-guide.example/dw/docs/questions/list.html", null)
        } else if (v === vb.shareAppLayout) {
            // Plain-text share with the app name as subject. createChooser shows the system picker
            // even when the user has set a default app.
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_txt))

            val title = getString(R.string.app_name)
            // Create intent to show chooser
            val chooser = Intent.createChooser(sendIntent, title)
            // Try to invoke the intent.
            startActivity(chooser)
        } else if (v === vb.updateLogLayout) {
            BrowserLauncher.open(context, "https://docs.widget-guide.example/dw/docs/logs/release-update-log.html", null)
        } else if (v === vb.aboutLayout) {
            startActivity(Intent(context, AboutActivity::class.java))
        } else if (v === vb.forceRefreshLayout) {
            // Asks before a full refresh. Cancel goes to CallbackDispatcher kind 9 and Refresh to
            // SwitchCallback kind 0, both handled in the companion.
            CommAlertDialog(requireContext(), false)
                .setTitle(getString(R.string.force_refresh_all_widget))
                .setMessage(R.string.force_refresh_all_widget)
                .setMsgTextGravity(Gravity.START)
                .setFirstBtnText(R.string.cancel)
                .setFirstBtnOnClickEvent(CallbackDispatcher(9))
                .setSecondlyBtnText(getString(R.string.refresh))
                .setSecondlyBtnOnClickEvent(SwitchCallback(0, this))
                .show()
        } else if (v === vb.editModeWidgetLayout) {
            // The shortcut activity receives a data URI whose tag query selects widget edit mode.
            val intent = Intent(context, ShortcutForceRefreshActivity::class.java)
            intent.setData(Uri.parse("data://shortcut?tag=widget_edit_mode"))
            startActivity(intent)
        } else if (v === vb.ignoringBatteryOptimizationsLayout) {
            // The dialog appears only while the app is still subject to battery optimization; once
            // the app is exempt, a toast says so instead.
            val powerManager = requireContext().getSystemService(PowerManager::class.java)
            val isIgnoring = powerManager!!.isIgnoringBatteryOptimizations(requireContext().packageName)
            if (!isIgnoring) {
                CommAlertDialog(requireContext(), false)
                    .setTitle(R.string.ignoring_battery_optimizations)
                    .setContentView(DialogIgnoringBatteryOptimizationsBinding.inflate(LayoutInflater.from(context)).root)
                    .setFirstBtn(R.string.close, CallbackDispatcher(8))
                    .setSecondlyBtn(R.string.entry_setting) { dialog, v ->
                        dialog.dismiss()
                        // Opens the system-wide optimization list rather than a request for this
                        // app, so the user finds the app there.
                        val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                        startActivity(intent)
                    }.show()
            }
            else {
                ToastUtils.show(R.string.closed)
            }
        } else if (v === vb.bakWidgetLayout) {
            BrowserLauncher.open(context, "https://docs.widget-guide.example/dw/docs/tips/bak-data.html", null)
        } else if (v === vb.feedbackQqGroupLayout) {
            // apply lets the handlers receive both the fragment and this dialog. Copy goes to
            // ClickActionHandler kind 1, and jump goes to DialogClickAction kind 0.
            val dialog = CommAlertDialog(requireContext(), false).apply {
                setCancelable(true)
                setTitle(R.string.friend_qq_group)
                setMessage(getString(R.string.qq_group_welcome_msg))
                setFirstBtnText(getString(R.string.copy_group_number))
                setFirstBtnOnClickEvent(ClickActionHandler(1, this@MainProfileFragment, this))
                setSecondlyBtnText(getString(R.string.jump_to_qq))
                setSecondlyBtnOnClickEvent(DialogClickAction(0, this@MainProfileFragment, this))
            }
            dialog.show()
        } else if (v === vb.wxMpLayout) {
            ClipboardUtils.copy(context, getString(R.string.app_name))
            ToastUtils.show(getString(R.string.copied))
        } else if (v === vb.debugLogLayout) {
            // Export is confirmed first. The export button dismisses this dialog before archiveLog
            // opens its own loading dialog.
            CommAlertDialog(requireContext(), false)
                .setTitle(R.string.tips)
                .setMessage(R.string.send_log_fix_bug)
                .setMsgTextGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setSecondlyBtnText(getString(R.string.refresh))
                .setSecondlyBtn(R.string.export_logs) { dialog, v ->
                    dialog.dismiss()
                    archiveLog()
                }
                .show()
        } else if (v === vb.goToSeeSeeBtn) {
            // The renewal button, goToSeeSeeBtn, the purchase row and the banner entry all open
            // the same purchase intent.
            startActivity(PurchaseNavigator.createPurchaseIntent(context))
        } else if (v === vb.purchaseLayout) {
            startActivity(PurchaseNavigator.createPurchaseIntent(context))
        } else if (v === vb.foreverBootEntryTv) {
            startActivity(PurchaseNavigator.createPurchaseIntent(context))
        }
    }

    companion object {
        /** "Close" in the battery dialog (CallbackDispatcher type 8). */
        @JvmStatic
        fun closeAlertDialog(dialog: CommAlertDialog, v: TextView?) {
            dialog.dismiss()
        }

        /** The first button of the force-refresh dialog (CallbackDispatcher type 9). */
        @JvmStatic
        fun dismissAlertDialog(dialog: CommAlertDialog, v: TextView?) {
            dialog.dismiss()
        }

        /** "Refresh" in the force-refresh dialog (SwitchCallback kind 0): every placed widget is redrawn. */
        @JvmStatic
        fun onDialogConfirm(fragment: MainProfileFragment, dialog: CommAlertDialog, v: TextView?) {
            // refreshAll runs on the thread that delivered the click. Any Exception is logged,
            // reported and swallowed, and the dialog is dismissed whether or not the refresh
            // threw.
            try {
                WidgetRefresher.refreshAll()
                fragment.toast(R.string.force_refresh_success_tips)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.log("rebind service err:" + e.message)
                CrashReporter.report()
            }
            dialog.dismiss()
        }

        /** "Copy group number" in the QQ dialog (ClickActionHandler kind 1). */
        @JvmStatic
        fun onConfirmDialogClick(fragment: MainProfileFragment, alertDialog: CommAlertDialog, dialog: CommAlertDialog, v: TextView?) {
            // alertDialog is the dialog captured when the button was wired, and it is the one
            // dismissed.
            ClipboardUtils.copy(fragment.context, fragment.getString(R.string.qq_group))
            ToastUtils.show(fragment.getString(R.string.copied))
            alertDialog.dismiss()
        }

        /** "Jump" in the QQ dialog (DialogClickAction kind 0): the group invite link. */
        @JvmStatic
        fun openQqGroupLink(fragment: MainProfileFragment, alertDialog: CommAlertDialog, dialog: CommAlertDialog, v: TextView?) {
            // Opens the group invite link in a browser, then closes the dialog.
            BrowserLauncher.open(fragment.context, "https://h5.qun.qq.com/s/GROUP_INVITE_KEY", null)
            alertDialog.dismiss()
        }

        /** "Share" in the exported-log dialog (ClickActionHandler kind 2): the file through the FileProvider. */
        @JvmStatic
        fun onFileDialogClick(fragment: MainProfileFragment, file: File, dialog: CommAlertDialog, v: TextView?) {
            // The dialog closes first, so a missing file leaves only the toast.
            dialog.dismiss()

            val context: Context? = fragment.context
            val url = file.absolutePath
            val file = File(url)
            if (file.exists()) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            context!!,
                            "com.example.raccoon.dialogwidget.fileprovider", file
                        )
                    )
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                }
                // The archive is offered as generic binary data.
                shareIntent.type = "application/octet-stream"
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The chooser is started from the fragment's context, and only after the exists
                // check has passed.
                context!!.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        context.getString(R.string.share_file)
                    )
                )
            } else {
                ToastUtils.show(R.string.share_file_not_exists)
            }
        }

        /** Archives the debug log for Single.create (SwitchCallback.subscribe): the zip, or an error. */
        @JvmStatic
        fun emitResult(fragment: MainProfileFragment, emitter: SingleEmitter<File>) {
            // Runs on archiveLog's IO thread. A null archive becomes an error with a localized
            // message; otherwise the file is emitted once.
            val file = LogArchiver.archive()
            if (null == file) {
                emitter.onError(Exception(fragment.getString(R.string.log_export_failed)))
            } else {
                emitter.onSuccess(file)
            }
        }
    }
}
