/*
 * Shows the user's saved widgets in a two-column grid and takes a chosen widget through
 * permission, login and membership checks before asking the launcher to pin it. loadData rebuilds
 * itemBeanList from WidgetDatabase, and both the adapter and the grid's span lookup read that same
 * list, so every change to it has to be followed by an adapter notify. Installing runs
 * checkInstallShortcutPermissionNext, then checkVipNext, then createWidgetToDesktop. That last
 * step starts a five-second timer which a local widget-added broadcast cancels; if the timer fires
 * first, a fallback tip is shown and the failure is reported with the device description.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import android.app.Activity
import android.app.AppOpsManager
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity

import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity
import com.example.raccoon.dialogwidget.app.activity.main.IBackTop
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig
import com.example.raccoon.dialogwidget.app.utils.ReportTool
import com.example.raccoon.dialogwidget.databinding.FragmentMainAddedBinding
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.WidgetData
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase
import com.jalnezo.jni.RaccoonComm
import com.xxxlin.core.utils.ToastUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import unnamed.ActionDispatcher
import unnamed.AppContextProvider
import unnamed.BaseBindingFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.BrowserLauncher
import unnamed.CallbackDispatcher
import unnamed.CrashReporter
import unnamed.DeviceInfo
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.LogUtils
import unnamed.PermissionIntentHelper
import unnamed.ClickActionHandler
import unnamed.DialogClickHandler
import unnamed.PurchaseNavigator
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.WidgetInstallFragment

/**
 * Holds the ordered item list, the adapter built over it, and the single pending add-check timer
 * that is shared by createWidgetToDesktop, the broadcast receiver and onDestroy.
 */
open class MainFavoriteFragment : BaseBindingFragment<FragmentMainAddedBinding>(), IBackTop {

    private val reportTool = ReportTool()
    /**
     * Owned by this fragment and handed by reference to the adapter, so clearing or filling it
     * without a notify leaves the grid out of step with its data.
     */
    private val itemBeanList: MutableList<FavoriteFragmentAdapter.ItemBean> = ArrayList()
    private lateinit var mAdapter: FavoriteFragmentAdapter
    /**
     * At most one pin request is watched at a time, because each new request disposes the previous
     * timer before storing its own.
     */
    private var addWgtCheckTimerDisposable: Disposable? = null
    /**
     * Registered in onInit and unregistered in onDestroy through LocalBroadcastManager, so it only
     * hears broadcasts sent locally within this app's process.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                "WIDGET_ADDED_LOCAL_ACTION" -> {
                    // Cancelling the timer here is what stops the five-second "cannot add in one
                    // click" tip and the failure report after a successful pin.
                    addWgtCheckTimerDisposable?.dispose()
                    ToastUtils.show(R.string.installed_wgt_to_desktop)
                }
                "WIDGET_DELETED_LOCAL_ACTION" -> {
                    val appWidgetIds = intent.getIntegerArrayListExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                    // The count is the size of the id list in the extra, and it falls back to 0
                    // when that extra is missing.
                    ToastUtils.show(getString(R.string.desktop_remove_wgt_format, appWidgetIds?.size ?: 0))
                }
            }
        }
    }

    /**
     * Must not run before onInit, because it uses mAdapter, which is a lateinit set there.
     */
    private fun loadData() {
        itemBeanList.clear()
        // Each stored row is turned into a full WidgetData through AppWidgetCenter using its
        // serial id and appWidgetId.
        val datas = WidgetDatabase.dao().allWidgets()
        val narrowWidgets = ArrayList<WidgetData>()
        val wideWidgets = ArrayList<WidgetData>()
        for (i in datas.indices) {
            val data = datas[i]
            val widgetData: WidgetData = AppWidgetCenter.get().createWidget(data.widgetSerialId, data.appWidgetId)
            // Widgets wider than 2 cells fill a whole grid row, which matches the span lookup in
            // onInit where they get span 2.
            if (widgetData.info.width > 2) {
                wideWidgets.add(widgetData)
            } else {
                narrowWidgets.add(widgetData)
            }
        }

        // 可一行显示两个
        while (narrowWidgets.isNotEmpty() || wideWidgets.isNotEmpty()) {
            // Each round takes up to four narrow widgets and then one wide one. For example, 5
            // narrow and 2 wide give N N N N W N W, so narrow items sit in pairs between wide
            // rows.
            for (i in 0..3) {
                if (narrowWidgets.isNotEmpty()) {
                    itemBeanList.add(FavoriteFragmentAdapter.WidgetViewBean(narrowWidgets.removeAt(0)))
                }
            }
            if (wideWidgets.isNotEmpty()) {
                itemBeanList.add(FavoriteFragmentAdapter.WidgetViewBean(wideWidgets.removeAt(0)))
            }
        }
        // The count is taken before the AddMoreBean footer is appended, so it shows only real
        // widgets.
        vb.myWidgetCountNumTv.text = itemBeanList.size.toString()
        // 固定在底部显示的提示
        itemBeanList.add(FavoriteFragmentAdapter.AddMoreBean())
        // The adapter is notified and then set again on the RecyclerView, so the grid shows the
        // rebuilt list even if the adapter was not attached yet.
        mAdapter.notifyDataSetChanged()
        vb.widgetRecyclerView.setAdapter(mAdapter)
    }

    private fun needVip(data: WidgetData): Boolean {
        return data.info.needVip
    }

    /**
     * Returns quietly when the fragment is detached. Delete passes kind 0 with the widget and this
     * fragment to ClickActionHandler; rename passes kind 2 to DialogClickHandler.
     */
    private fun showActionDialog(data: WidgetData) {
        val activity = activity ?: return
        CommAlertDialog(activity, false).setTitle(R.string.action)
                .setMessage(getString(R.string.how_option_wgt_format, data.info.title))
                .setFirstBtnText(R.string.delete)
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                .setFirstBtnOnClickEvent(ClickActionHandler(0, data, this))
                .setSecondlyBtnText(R.string.rename)
                .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                .setSecondlyBtnOnClickEvent(DialogClickHandler(2))
                .setCanceledOnTouchOutside(true)
                .show()
    }

    /**
     * Opens the chooser with REQUEST_CODE_WIDGET_CHOOSE, and onActivityResult does nothing for
     * that code; the widgetData argument is not read.
     */
    fun startSetFeature(widgetData: WidgetData?) {
        startActivityForResult(Intent(context, WidgetChooseActivity::class.java), REQUEST_CODE_WIDGET_CHOOSE)
    }

    /**
     * The serial id is passed as the extra "_widget_serial_id", and the design screen hands it
     * back in the same extra so that onActivityResult can refresh that one row.
     */
    open fun startWidgetDesignLayout(widgetData: WidgetData) {
        val intent = Intent(context, WidgetDesignActivity::class.java)
        intent.putExtra("_widget_serial_id", widgetData.widgetSerialId)
        startActivityForResult(intent, REQUEST_CODE_WIDGET_DESIGN)
    }

    /**
     * A null or empty id returns without touching the adapter.
     */
    private fun refreshByWidgetSerialId(widgetSerialId: String?) {
        if (TextUtils.isEmpty(widgetSerialId)) return
        // 找到位置然后刷新
        for (i in itemBeanList.indices.reversed()) {
            val itemBean = itemBeanList[i]
            if (itemBean is FavoriteFragmentAdapter.WidgetViewBean) {
                if (itemBean.widgetData.widgetSerialId == widgetSerialId) {
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Only switches tabs when the host is MainActivity; with any other host the callback does
     * nothing.
     */
    open fun onAddMoreWidget() {
        val activity = getActivity()
        if (activity is MainActivity) {
            activity.selectTab(MainActivity.TAB_HOME)
        }
    }

    /**
     * The first step of install. Pinning needs API 26 or later and launcher support; without these
     * only the generic manual-steps dialog appears and nothing is pinned.
     */
    private fun checkInstallShortcutPermissionNext(item: WidgetData) {
        val manager = AppWidgetManager.getInstance(requireContext())
        //支持直接添加到桌面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported) {
            val brand = DeviceInfo.brand
            // One brand gets its own manual-steps dialog and stops there, another is probed
            // through AppOpsManager, and every other brand goes straight on to the membership
            // check.
            if (brand.contains("vivo")) {
                AddWgtStepVivoDialog(requireContext()).show()
            } else if (brand.contains("xiaomi")) {
                val ctx = requireContext()
                // 通过反射调用 AppOpsManager.checkOpNoThrow 查询 MIUI 的权限状态
                LogUtils.log(Log.DEBUG, "ShortcutPermissionCheck", "checkOnMIUI")
                // Only a result string of "1" sets this to -1. The start value 2, a null result,
                // any other string, or an exception thrown by the reflective lookup all lead on to
                // checkVipNext.
                var permissionState = 2
                try {
                    val appOpsManager = ctx.getSystemService("appops") as AppOpsManager?
                    val packageName = ctx.applicationContext.packageName
                    val uid = ctx.applicationInfo.uid
                    val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                    val checkOpNoThrowMethod = appOpsClass.getDeclaredMethod(
                            "checkOpNoThrow",
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java
                    )
                    // checkOpNoThrow is looked up by reflection with (int, int, String) and
                    // invoked with the app's own uid and package name.
                    val result = checkOpNoThrowMethod.invoke(appOpsManager, 10017, uid, packageName)
                    if (result == null) {
                        LogUtils.log(Log.DEBUG, "ShortcutPermissionCheck",
                                "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result is null")
                    } else {
                        val resultStr = result.toString()
                        LogUtils.log(Log.DEBUG, "ShortcutPermissionCheck",
                                "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result = $resultStr")
                        when (resultStr) {
                            "0" -> permissionState = 0
                            "1" -> permissionState = -1
                            "5" -> permissionState = 1
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.log(Log.DEBUG, "ShortcutPermissionCheck", e.message)
                }
                // A result of -1 stops the install and offers a settings shortcut instead. Cancel
                // goes through CallbackDispatcher type 3, and settings goes through
                // ActionDispatcher case 1 with this fragment.
                if (-1 == permissionState) {
                    CommAlertDialog(requireContext(), false)
                            .setTitle(R.string.cannot_be_added_to_desktop)
                            .setContentView(
                                    LayoutInflater.from(context)
                                            .inflate(R.layout.dialog_request_shortcut_permission, null))
                            .setFirstBtnText(R.string.cancel)
                            .setFirstBtnOnClickEvent(CallbackDispatcher(3))
                            .setSecondlyBtnText(R.string.entry_setting)
                            .setSecondlyBtnOnClickEvent(ActionDispatcher(1, this))
                            .show()
                } else {
                    checkVipNext(item)
                }
            } else {
                checkVipNext(item)
            }
        } else {
            // Below API 26, or when the launcher cannot pin, the user is shown the common step
            // dialog instead.
            AddWgtStepCommDialog(requireContext()).show()
        }
    }

    /**
     * Only widgets whose info.needVip is set are gated, and even then the trial button still pins
     * the widget.
     */
    private fun checkVipNext(widgetData: WidgetData) {
        if (needVip(widgetData)) {
            // A logged-out user may either go to LoginActivity, which does not pin anything, or
            // take the trial, which pins right away.
            if (!RaccoonComm.isLogin()) {
                CommAlertDialog(requireContext(), false)
                        .setTitle(R.string.tips)
                        .setMessage(R.string.on_trial_widget_login_tips)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setFirstBtnText(R.string.go_login)
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                        .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT)
                        .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                        .setFirstBtnOnClickEvent { dialog: CommAlertDialog, _: TextView? ->
                            dialog.dismiss()
                            startActivity(Intent(context, LoginActivity::class.java))
                        }
                        .setSecondlyBtnText(R.string.on_trial)
                        .setSecondlyBtnOnClickEvent { dialog: CommAlertDialog, v: TextView? ->
                            dialog.dismiss()
                            createWidgetToDesktop(widgetData)
                        }
                        .show()
            } else if (!RaccoonComm.isVip()) {
                // A logged-in user without membership may open the purchase screen or take the
                // trial; a member falls through to direct pinning.
                CommAlertDialog(requireContext(), false)
                        .setTitle(R.string.tips)
                        .setMessage(R.string.on_trial_widget_vip_tips)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setFirstBtnText(R.string.unlock_vip)
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                        .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                        .setFirstBtnOnClickEvent { dialog: CommAlertDialog, _: TextView? ->
                            dialog.dismiss()

                            startActivity(PurchaseNavigator.createPurchaseIntent(context))
                        }
                        .setSecondlyBtnText(R.string.on_trial)
                        .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT)
                        .setSecondlyBtnOnClickEvent { dialog: CommAlertDialog, v: TextView? ->
                            dialog.dismiss()

                            createWidgetToDesktop(widgetData)
                        }
                        .show()
            } else {
                createWidgetToDesktop(widgetData)
            }
        } else {
            createWidgetToDesktop(widgetData)
        }
    }

    /**
     * 创建后把应用Widget添加到桌面
     */
    private fun createWidgetToDesktop(widgetData: WidgetData) {
        // The saved style bundle for this serial id is passed on to the pin request so the new
        // instance starts with that style.
        val extrasBundle = AppWidgetCenter.get().getWidgetStyle(widgetData.widgetSerialId)
        val sdkWidget = widgetData.sdkWidget
        var providerCls: Class<*>? = sdkWidget.widgetProvider
        val widgetInfo = widgetData.info
        // A provider is only chosen here when the sdk widget does not name one itself.
        if (providerCls == null) {
            if (CrashReporter.launcherSizesWidgets()) {
                val context = AppContextProvider.get()
                if (CrashReporter.launcherSizesWidgets()) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val providers = AppWidgetConfig.widgetProviders
                    var foundFreeProvider = false
                    // Picks the first configured provider that has no placed instances yet, so
                    // each instance can get its own provider; when all are taken, or the list is
                    // empty, FrameWorkWidget is used.
                    for (i in providers.indices) {
                        val cls = providers[i]
                        providerCls = cls
                        val list = appWidgetManager.getAppWidgetIds(ComponentName(context, cls.name))
                        if (list.isEmpty()) {
                            foundFreeProvider = true
                            break
                        }
                    }
                    if (!foundFreeProvider) {
                        providerCls = FrameWorkWidget::class.java
                    }
                } else {
                    providerCls = FrameWorkWidget::class.java
                }
            } else {
                // Before Android 12 the provider is picked by the grid size. Sizes
                // other than 2x1, 4x1, 4x2 and 4x4 use FrameWorkWidget.
                if (widgetInfo.width == 2 && widgetInfo.height == 1) {
                    providerCls = AppWidget2x1Provider::class.java
                } else if (widgetInfo.width == 4 && widgetInfo.height == 1) {
                    providerCls = AppWidget4x1Provider::class.java
                } else if (widgetInfo.width == 4 && widgetInfo.height == 2) {
                    providerCls = AppWidget4x2Provider::class.java
                } else if (widgetInfo.width == 4 && widgetInfo.height == 4) {
                    providerCls = AppWidget4x4Provider::class.java
                } else {
                    providerCls = FrameWorkWidget::class.java
                }
            }
        }
        // At this point providerCls is never null, because every branch above sets it.
        val componentName = ComponentName(requireContext(), providerCls!!)
        val extras = Bundle()
        // The empty extras bundle and the style bundle are both handed to AppWidgetCenter; the
        // returned value is only logged.
        val requestPinAppWidget = AppWidgetCenter.get().createWidgetToDesktop(
                componentName,
                widgetInfo.styleId,
                sdkWidget.widgetSerialId,
                extrasBundle,
                extras
        )
        LogUtils.log(Log.DEBUG, "MainFavoriteFragment", "requestPinAppWidget result $requestPinAppWidget")
        // Any earlier check is dropped first, so a second tap restarts the five-second window
        // instead of stacking tips.
        addWgtCheckTimerDisposable?.dispose()

        // The timer runs on the computation scheduler. If no widget-added broadcast disposes it
        // within 5 seconds, it shows the manual-add tip and reports manufacturer, brand, model and
        // SDK level joined by spaces.
        addWgtCheckTimerDisposable = Observable.timer(5, TimeUnit.SECONDS, Schedulers.computation())
                .subscribe({ t: Long? ->
                    ToastUtils.show(R.string.no_can_one_click_add_wgt_tip)
                    reportTool.reportAddWidgetFail(Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.SDK_INT)
                }, Functions.ON_ERROR_MISSING)
    }

    /**
     * The list is reloaded each time the fragment is shown again, so favorites changed on other
     * tabs show up.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadData()
        }
    }

    /**
     * The first load of the grid; the list is also rebuilt when the fragment is shown again and
     * after a search result.
     */
    override fun onObserve() {
        loadData()
    }

    override fun onInit() {
        // Two columns: widgets wider than 2 take both spans and narrow ones take one, so two
        // narrow items share a row. Non-widget items, such as the footer, always span the full
        // row.
        vb.widgetRecyclerView.setLayoutManager(GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemBean = itemBeanList[position]
                    return if (itemBean is FavoriteFragmentAdapter.WidgetViewBean) {
                        val appWidgetInfo = itemBean.widgetData.info
                        if (appWidgetInfo.width > 2) 2 else 1
                    } else {
                        2
                    }
                }
            }
        })
        // The host must be a BaseAppActivity, because the !! below throws for any other host or
        // when the fragment is detached.
        val baseAppActivity = activity as BaseAppActivity?
        mAdapter = FavoriteFragmentAdapter(
                baseAppActivity!!.getUiContext(),
                itemBeanList,
                { _, vh ->
                    // 与 WidgetInstallFragment 同名的页面不显示安装按钮
                    val sameFragment = javaClass.simpleName == WidgetInstallFragment::class.java.simpleName
                    // Compares runtime simple class names, so only an instance whose class is
                    // named like WidgetInstallFragment hides the install button.
                    vh.binding.installTv.visibility = if (sameFragment) View.GONE else View.VISIBLE
                },
                { widgetData ->
                    if (widgetData.sdkWidget.isDefaultWidget) {
                        // Default widgets open the chooser, and all other widgets open the design
                        // screen for their serial id.
                        startSetFeature(widgetData)
                    } else {
                        startWidgetDesignLayout(widgetData)
                    }
                },
                { widgetData -> showActionDialog(widgetData) },
                { widgetData -> checkInstallShortcutPermissionNext(widgetData) },
                { onAddMoreWidget() }
        )

        vb.addWidgetLayout.setOnClickListener {
            BrowserLauncher.open(context, "https://docs.example/dw/docs/guides/hand_add_widget.html", null)
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("WIDGET_ADDED_LOCAL_ACTION")
        intentFilter.addAction("WIDGET_DELETED_LOCAL_ACTION")
        // Paired with unregisterReceiver in onDestroy; registering in onInit ties the receiver to
        // the fragment's whole life, not only to when it is visible.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending add-check timer is also disposed so that it cannot toast or report after the
        // fragment is gone.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        addWgtCheckTimerDisposable?.dispose()
    }

    /**
     * Results count only with RESULT_OK; any other result code is ignored for all three request
     * codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == REQUEST_CODE_WIDGET_CHOOSE && resultCode == Activity.RESULT_OK -> {
                // the chosen widget id (extra _system_widget_id) is not used here
            }
            // A null data intent or a missing id leaves the grid untouched, because
            // refreshByWidgetSerialId returns on an empty id.
            requestCode == REQUEST_CODE_WIDGET_DESIGN && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    val widgetSerialId = data.getStringExtra("_widget_serial_id")
                    refreshByWidgetSerialId(widgetSerialId)
                }
            }
            requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK -> {
                // 搜索页面返回重新刷新列表
                loadData()
            }
        }
    }

    /**
     * Jumps straight to the first item at offset 0, without smooth scrolling.
     */
    override fun onBackTop() {
        val layoutManager = vb.widgetRecyclerView.layoutManager as GridLayoutManager?
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }

    companion object {
        private const val TAG = "MainFavoriteFragment"
        /**
         * These codes tell apart the screens started from here when results come back in
         * onActivityResult.
         */
        private const val REQUEST_CODE_WIDGET_CHOOSE = 1
        private const val REQUEST_CODE_WIDGET_DESIGN = 2
        private const val REQUEST_CODE_SEARCH = 3
        /** Delete in the action dialog (ClickActionHandler kind 0): the saved widget goes, the list reloads. */
        @JvmStatic
        fun onItemDialogClick(fragment: MainFavoriteFragment, data: WidgetData, dialog: CommAlertDialog, v: TextView?) {
            // The favorite is removed first, so the reload no longer finds it in WidgetDatabase;
            // the dialog is dismissed after the grid is rebuilt.
            AppWidgetCenter.get().deleteFavorite(data.widgetSerialId)
            fragment.loadData()
            dialog.dismiss()
        }

        /** Rename in the action dialog (DialogClickHandler case 2). */
        @JvmStatic
        fun showUnsupportedToast(dialog: CommAlertDialog?, v: TextView?) {
            // The rename button only shows this toast and leaves the dialog open.
            ToastUtils.show(R.string.unsupport)
        }

        /** Cancel in the permission dialog (CallbackDispatcher type 3). */
        @JvmStatic
        fun dismissAlertDialog(dialog: CommAlertDialog, v: TextView?) {
            dialog.dismiss()
        }

        /** "Go to settings" in the permission dialog (ActionDispatcher case 1): the ROM's permission screen. */
        @JvmStatic
        fun onPermissionDialogClick(fragment: MainFavoriteFragment, dialog: CommAlertDialog, v: TextView?) {
            // Throws when the fragment is detached, because of the !! on its context.
            val context = fragment.context!!
            val romBrand = DeviceInfo.brand
            // 按厂商跳转到对应的权限设置页面
            val intent: Intent
            // Builds one intent for the first brand substring that matches. Brands that match none
            // of these use the app-details intent from PermissionIntentHelper.
            if (romBrand.contains("huawei")) {
                intent = Intent()
                intent.component = ComponentName("com.huawei.systemmanager",
                        "com.huawei.permissionmanager.ui.MainActivity")
            } else if (romBrand.contains("xiaomi")) {
                // 读取 MIUI 版本号
                var reader: BufferedReader? = null
                // Reads the ROM version name through a getprop process. An IOException gives "",
                // and a readLine that returns null also counts as empty below.
                val miuiVersion: String? = try {
                    val process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                    reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                    reader.readLine()
                } catch (e: IOException) {
                    ""
                } finally {
                    try {
                        reader?.close()
                    } catch (e: IOException) {
                    }
                }
                // An empty or unreadable version falls back to the app-details page.
                if (TextUtils.isEmpty(miuiVersion)) {
                    intent = PermissionIntentHelper.getAppDetailIntent(context)
                } else {
                    val versionCode: Int? = try {
                        // Drops the first character and parses the rest, so a name such as "X10"
                        // gives 10 and takes the branch for 9 and above, "X7" takes the
                        // action-only editor, and "X6" falls back to app details.
                        Integer.parseInt(miuiVersion!!.substring(1))
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        null
                    }
                    // A parse failure, which is already logged, is treated like a missing version.
                    if (versionCode == null) {
                        intent = PermissionIntentHelper.getAppDetailIntent(context)
                    } else if (versionCode >= 9) {
                        intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                        intent.component = ComponentName("com.miui.securitycenter",
                                "com.miui.permcenter.permissions.PermissionsEditorActivity")
                        intent.putExtra("extra_pkgname", context.packageName)
                    } else if (versionCode >= 7) {
                        intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                        intent.putExtra("extra_pkgname", context.packageName)
                    } else {
                        intent = PermissionIntentHelper.getAppDetailIntent(context)
                    }
                }
            } else if (romBrand.contains("oppo")) {
                intent = Intent()
                intent.putExtra("packageName", context.packageName)
                intent.setClassName("com.oppo.launcher",
                        "com.oppo.launcher.shortcut.ShortcutSettingsActivity")
                // When no activity resolves for the launcher shortcut screen, the component is
                // swapped for a second settings activity, and the packageName extra is kept.
                if (context.packageManager.queryIntentActivities(intent,
                                PackageManager.MATCH_DEFAULT_ONLY).size <= 0) {
                    intent.component = ComponentName("com.color.safecenter",
                            "com.color.safecenter.permission.PermissionManagerActivity")
                }
            } else if (romBrand.contains("vivo")) {
                intent = Intent()
                intent.putExtra("packagename", context.packageName)
                intent.component = ComponentName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
                if (context.packageManager.queryIntentActivities(intent,
                                PackageManager.MATCH_DEFAULT_ONLY).size <= 0) {
                    intent.component = ComponentName("com.iqoo.secure",
                            "com.iqoo.secure.safeguard.SoftPermissionDetailActivity")
                }
            } else if (romBrand.contains("meizu")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent = PermissionIntentHelper.getAppDetailIntent(context)
                } else {
                    intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
                    intent.putExtra("packageName", context.packageName)
                    intent.component = ComponentName("com.meizu.safe",
                            "com.meizu.safe.security.AppSecActivity")
                }
            } else {
                intent = PermissionIntentHelper.getAppDetailIntent(context)
            }
            // If the chosen screen cannot be started, the app-details page is opened instead; an
            // exception from that second start is not caught here.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                context.startActivity(PermissionIntentHelper.getAppDetailIntent(context))
            }
            dialog.dismiss()
        }

        /**
         * Gives the fragment an empty arguments bundle; nothing in this fragment reads arguments.
         */
        fun newInstance(): MainFavoriteFragment {
            val fragment = MainFavoriteFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
