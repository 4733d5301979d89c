/*
 * Renders a 2x2 widget that shows how much mobile data the device has used in the current calendar
 * month, with upload and download shown apart. onUpdateView reads style settings (colours, font
 * size, square mode, gravity and a usage threshold) and asks NetworkStatsReader for the mobile
 * bucket between the first and last day of the month. It then fills a RemoteBinder whose bar
 * weight reflects usage against the threshold. Both rendering and tapping check PermissionUtils
 * first: without permission the render shows a prompt, and a tap opens the design screen instead
 * of launching anything. onEvent redraws the widget on login or logout.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Date
import unnamed.BackgroundView
import android.content.Intent
import unnamed.DataFormatter
import unnamed.MonthRange
import unnamed.NetworkStatsReader
import unnamed.PermissionUtils
import unnamed.PurchaseNavigator
import unnamed.RemoteBinder
import unnamed.WidgetRemoteViews
import unnamed.ScreenUtils
import unnamed.ViewBinder
import unnamed.Dimens
import unnamed.DesignClass
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource

/**
 * Declares a widget that requires VIP, with both preview and needed sizes of two by two cells.
 */
@WidgetMeta(
    widgetId = 150,
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    needVip = true,
    widgetName = "流量统计#3",
    searchId = 1150,
    widgetDescription = "",
)
/**
 * Links the widget to NetworkStats3WidgetDesign, whose pages supply the style values read in
 * onUpdateView.
 */
@DesignClass(NetworkStats3WidgetDesign::class)
class NetworkStats3Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Tap handling runs in a fixed order: the permission check wins, then a configured launch
     * command, and only if neither applies the system network operator settings screen opens.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 无权限: 跳转至权限授权页
        if (!PermissionUtils.hasPermission(context)) {
            // Opens the design screen, whose first page holds the usage stats permission feature,
            // so access can be granted there.
            startDesignActivity(context)
            return
        }
        store.put("asd", null)

        val cmd = CommLaunchFeature.getCmd(style)

        // 根据命令启动自定义应用
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
            return
        }

        // 默认跳转到 系统网络运营商设置 页面
        context.startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
    }

    /**
     * Login and logout cause a redraw; every other action is left to the base class.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)

        if (action == "ACTION_LOGIN" || action == "ACTION_LOGOUT") {
            notifyWidget()
        }
    }

    /**
     * The preview is a static image cropped to fill, so it needs no permission or stats query.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // 预览效果图
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_system_panel_img_networrk_stats_month_preview)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.style
        val isSquare = CommSquareFeature.isSquare(style, false)
        // Defaults to left and top, matching the default set in the design page.
        val squareAndroidGravity = CommAndroidSquareGravityFeature.getGravity(res.style, Gravity.LEFT or Gravity.TOP)

        val context = res.context
        val mainColor = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.red_300))
        val fontColor = ScreenUtils.getFontColor(style, 0xFFFFFF)
        val fontSize = CommFontSizeFeature.getFontSize(style, 26)
        // The stored setting is parsed as a float and multiplied by 1024 three times to get bytes,
        // so a setting of 2 gives 2147483648 bytes; the bar weight compares usage against this
        // level.
        val normalFlow = (style.getVal("50", String::class.java, "float_0") as String).toFloat() * 1024 * 1024 * 1024

        val remoteViews = WidgetRemoteViews(res, R.layout.appwidget_system_panel_network_stats_3)

        val bind = RemoteBinder(remoteViews, 2)
        bind.rootLayout.gravity = squareAndroidGravity
        bind.squareView.visibility = if (isSquare) View.VISIBLE else View.GONE

        // Built from the current date; its month labels the title and its first and last days
        // bound the query window.
        val monthRange = MonthRange(Date())

        val bgLayout = BackgroundView(res, false, true)
        bgLayout.backgroundSetter.setBackground(res, context.getColor(R.color.blue_grey_800), 255, Dimens.RADIUS)

        // Clearing first leaves the freshly built background as the container's only child.
        bind.contentContainer.removeAllViews()
        bind.contentContainer.addView(bgLayout)

        bind.usageTitle.setTextColor(fontColor)
        bind.usageValue.setTextColor(fontColor)
        bind.unitText.setTextColor(fontColor)
        bind.detailText.setTextColor(fontColor)

        // Title and unit sit 14 below the main value, so the default size 26 gives 26dp for the
        // number and 12dp for the labels.
        bind.usageTitle.textSizeDp = fontSize - 14f
        bind.usageValue.textSizeDp = fontSize.toFloat()
        bind.unitText.textSizeDp = fontSize - 14f

        bind.iconLeft.setColorFilter(mainColor)
        bind.iconRight.setColorFilter(mainColor)

        bind.usageTitle.text = "移动流量·${monthRange.month}月"

        // 本月已用流量
        if (PermissionUtils.hasPermission(context)) {
            val startMillis: Long = PurchaseNavigator.startOf(monthRange.days.first()).time
            val endMillis: Long = PurchaseNavigator.endOf(monthRange.days.last()).time

            val bucket = NetworkStatsReader.query(context, ConnectivityManager.TYPE_MOBILE, startMillis, endMillis)
            // A null bucket means the stats could not be read: the value is blanked, the unit line
            // carries the message, and the bar gets the same fixed weight sum as the no-permission
            // case.
            if (bucket == null) {
                bind.usageValue.text = ""
                bind.unitText.text = "无法获取"
                bind.detailText.text = ""

                bind.statsLayout.weightSum = 0.2f
            } else {
                val rx = bucket.rxBytes
                val tx = bucket.txBytes
                val total = rx + tx

                // The formatter returns a number part at index 0 and a unit part at index 1, which
                // go to separate text views.
                val parts = DataFormatter.format(total)
                bind.usageValue.text = parts[0]
                bind.unitText.text = parts[1]

                val rxPart = DataFormatter.format(rx)
                val txPart = DataFormatter.format(tx)

                // Upload follows the up arrow and download the down arrow, each written as number
                // plus unit with no space between.
                bind.detailText.text = "↑${txPart[0]}${txPart[1]} ↓${rxPart[0]}${rxPart[1]}"

                // The bar weight shrinks as usage grows: at half the threshold total/normalFlow is
                // 0.5 and weightSum is 0.2, at the full threshold it is 0.1. Zero usage divides by
                // zero and gives an infinite weight sum, which leaves the filled part empty.
                bind.statsLayout.weightSum = 0.1f / (total / normalFlow)
            }
        } else {
            // Without permission only the value and unit are set, and the bar falls back to the
            // fixed 0.2 weight sum.
            bind.usageValue.text = ""
            bind.unitText.text = "需要授权权限，点击授权"

            bind.statsLayout.weightSum = 0.2f
        }

        ViewBinder.bind(bind.statusView)
        return bind.context
    }
}
