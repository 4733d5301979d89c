/*
 * Renders a terminal-style 2x2 widget showing a nickname, the device name, battery level with
 * temperature, and used against total storage. A battery callback added in onCreate and removed in
 * onDestroy requests a redraw when BatteryMonitor reports. onUpdateView then reads the shared
 * BatteryMonitor.batteryInfo rather than keeping its own copy. The launch command set on
 * Term2x2Design's touch page is run by onClick.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BackgroundView
import unnamed.BatteryCallback
import unnamed.BatteryInfo
import unnamed.BatteryMonitor
import unnamed.DesignClass
import unnamed.Dimens
import unnamed.ItemLayout
import unnamed.WidgetRemoteViews
import unnamed.ScreenUtils
import unnamed.StorageFormatter
import unnamed.ViewBinder
import unnamed.WidgetLayoutMultiBuilder
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource

@WidgetMeta(
    widgetId = 131,
    searchId = 1131,
    widgetName = "极客终端#1",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
    previewViewApi = Build.VERSION_CODES.N)
@DesignClass(Term2x2Design::class)
class Term2x2Widget(context: Context, widgetSerialId: String)
    : SDKWidget(context, widgetSerialId) {

    // 电池信息回调
    private val batteryInfoAbsCallback = object : BatteryCallback<BatteryInfo>() {
        // Redraws are skipped while the widget is paused, so a battery change during a pause is
        // not drawn until a later update.
        override fun call(batteryInfo: BatteryInfo) {
            if (!isPause()) {
                notifyWidget()
            }
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        BatteryMonitor.refresh()
        BatteryMonitor.callbacks.add(batteryInfoAbsCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback drops the shared list's reference to this widget. If it stayed,
        // notifyWidget would keep being called for a destroyed widget.
        BatteryMonitor.callbacks.remove(batteryInfoAbsCallback)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {

        val style = res.style

        val fontSize = CommFontSizeFeature.getFontSize(
            style, 12) // 字号
        val isSquare = CommSquareFeature.isSquare(style, true) // 方形
        val radius = CommBgRadiusFeature.getRadius(style, Dimens.RADIUS) // 背景遮罩圆角值
        val gravity = CommSquareGravityFeature.getGravity(style) // 对齐方向
        val nickContent = CommTextContentFeature.getTextContent(
            style, "user") // 第一行名称
        val deviceName = CommTemplateString0Feature.getString(
            style, Build.DEVICE) // 第2行设备名称文本

        val level = BatteryMonitor.batteryInfo.level
        // The raw temperature is divided by 10.0 before formatting, so a reading of 315 becomes
        // 31.5 and is then shaped by BatteryInfo.tempFormat.
        val temp = BatteryInfo.tempFormat.format(BatteryMonitor.batteryInfo.temperature / 10.0)
        val availStorage = ScreenUtils.getAvailableStorage()
        val totalStorage = ScreenUtils.getTotalStorage()

        // 背景
        val bgView = BackgroundView(res, false, true)
        val bgColor = -0xe1e1e2
        // The background uses the fixed bgColor and Dimens.RADIUS rather than the style's radius,
        // which only selects the overlay image below. The final 1 or -1 follows isSquare.
        bgView.backgroundSetter.setBackground(
            res, bgColor, 0xff, Dimens.RADIUS, true,
            if (isSquare) 1 else -1)

        val context = WidgetRemoteViews(res, R.layout.appwidget_interesting_term_2x2)
        val layout = WidgetLayoutMultiBuilder(context, 0)

        layout.bgLayout.removeAllViews()
        layout.bgLayout.addView(bgView)
        layout.firstView.setColorFilterWithAlpha(-13092808)
        layout.firstView.setImageResource(
            ScreenUtils.bgImages.let {
                // Only radii 0 through 32 index bgImages directly, so bgImages must hold at least
                // 33 entries. Any other value, such as -1 or 40, falls back to entry 8.
                if (radius >= 0 && radius < 33) {
                    it[radius]
                } else {
                    it[8]
                }
            }
        )

        layout.squareImg.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        layout.wgtViewLayout.setGravity(gravity)

        // The cursor comes from a separate child layout placed into fourthView. removeAllViews
        // runs first, so repeated updates keep exactly one cursor.
        val itemContext = WidgetRemoteViews(res, R.layout.appwidget_interesting_term_child_cursor)
        val item = ItemLayout(itemContext, 1)
        // Opaque white draws the solid cursor block.
        item.titleView.setBackgroundColor(Color.WHITE) // title背景颜色
        layout.fourthView.removeAllViews()
        layout.fourthView.addView(item.context)

        layout.firstTv.setText(nickContent)
        layout.fifthTv.setText(String.format("[\uD83D\uDCF1]  %s", deviceName))
        // With level 80 and a formatted temperature of 31.5, the text after the prefix reads "80%
        // 31.5℃", because %% yields a literal percent sign.
        layout.sixthTv.setText(String.format("[\uD83D\uDD0B]  %d%% %s℃", level, temp))

        // Used storage is total minus available. Spaces are stripped from both formatted sizes, so
        // a value such as "12 GB" becomes "12GB".
        layout.seventhTv.setText("[\uD83D\uDCBE]  ${StorageFormatter.format(totalStorage - availStorage).replace(" ", "")}/${StorageFormatter.format(totalStorage).replace(" ", "")}")
        layout.eighthTv.setText(nickContent)

        // 颜色
        layout.firstTv.setTextColor(-9766539)
        layout.secondTv.setTextColor(Color.WHITE)
        layout.thirdTv.setTextColor(-10390278)
        layout.fourthTv.setTextColor(Color.WHITE)
        layout.fifthTv.setTextColor(Color.WHITE)
        layout.sixthTv.setTextColor(-1162)
        layout.sixthView.setTextColor(-102807)
        layout.seventhTv.setTextColor(-230661)
        layout.eighthTv.setTextColor(-9766539)
        layout.secondView.setTextColor(Color.WHITE)
        layout.thirdView.setTextColor(-10390278)

        // 字号
        layout.firstTv.setTextSizeDp(fontSize.toFloat())
        layout.secondTv.setTextSizeDp(fontSize.toFloat())
        layout.thirdTv.setTextSizeDp(fontSize.toFloat())
        layout.fourthTv.setTextSizeDp(fontSize.toFloat())
        layout.fifthTv.setTextSizeDp(fontSize.toFloat())
        layout.sixthTv.setTextSizeDp(fontSize.toFloat())
        layout.sixthView.setTextSizeDp(fontSize.toFloat())
        layout.seventhTv.setTextSizeDp(fontSize.toFloat())
        layout.eighthTv.setTextSizeDp(fontSize.toFloat())
        layout.secondView.setTextSizeDp(fontSize.toFloat())
        layout.thirdView.setTextSizeDp(fontSize.toFloat())

        ViewBinder.bind(layout.parentLayout)
        return layout.context
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val img = ImageView(res.context)
        img.scaleType = ImageView.ScaleType.CENTER_CROP
        img.setImageResource(R.drawable.appwidget_interesting_term_2x2_preview)
        return img
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // viewId is not checked, so every click runs the same command. TextUtils.isEmpty treats
        // null and "" alike, and either one leaves the tap doing nothing.
        val cmd = CommLaunchFeature.getCmd(getStyle())
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }
}
