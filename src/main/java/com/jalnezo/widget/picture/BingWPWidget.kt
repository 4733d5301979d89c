package com.jalnezo.widget.picture

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import com.example.raccoon.dialogwidget.R

import unnamed.WidgetRenderResource
import unnamed.WidgetMeta
import retrofit2.Call
import retrofit2.Callback
import unnamed.WidgetRemoteViews
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import retrofit2.Response
import unnamed.ScreenUtils
import unnamed.DesignClass
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.AppContextProvider
import unnamed.Dimens
import unnamed.ItemLayoutView
import unnamed.ApiClient
import unnamed.ViewBinder
import unnamed.BackgroundView
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import unnamed.LogUtils

@DesignClass(BingWPWidgetDesign::class)
@WidgetMeta(
	widgetName = "必应每日壁纸",
	widgetDescription = "",
	previewWidth = 4,
	previewHeight = 2,
	needWidth = 4,
	needHeight = 2,
	searchId = 1121,
	widgetId = 121
)
class BingWPWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

	/**
	 * Each timeline tick tries a silent refresh, and requestData returns at once if data was
	 * already fetched today.
	 */
	override fun onTimeline(res: WidgetRenderResource): Boolean {
		requestData(false)
		return super.onTimeline(res)
	}

	/**
	 * Checking the day here skips the success toast that requestData would show for already cached
	 * data. The launch depends only on the tapped id, not on the refresh.
	 */
	override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
		if (!DateUtils.isToday(store.getLong("data_request_time", 0L))) {
			requestData(true)
		}
		if (viewId == R.id.parent_layout) {
			LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
		}
	}

	override fun onItemPreviewView(res: WidgetRenderResource): View {
		return ImageView(AppContextProvider.get()).apply {
			scaleType = ImageView.ScaleType.CENTER_CROP
			setImageResource(R.drawable.appwidget_picture_bing_wp)
		}
	}

	override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
		val widgetSize = res.getWidgetSize()
		val style = res.style
		val bgRadius = CommBgRadiusFeature.getRadius(style, Dimens.RADIUS)

		val bgRadiusPx = ScreenUtils.dp2px(context, bgRadius)

		val dftFontColor = 0xffffff
		val fontColor = ScreenUtils.getFontColor(res.style, dftFontColor)
		// These fallbacks are used when the style holds no font color or size; 14 equals the
		// default the font page gets in BingWPWidgetDesign.
		val dftFontSize = 14
		val fontSize = CommFontSizeFeature.getFontSize(style, dftFontSize)

		val layout = WidgetRemoteViews(res, R.layout.appwidget_picture_bing_today_wp)
		return ItemLayoutView(layout, 3).also { itemLayout ->
			val bgView = BackgroundView(res, false, false)
			val img = bgView.bgImage
			img.imageView.setViewVisible()
			bgView.getBgView().setViewGone()

			val data = getData()

			(itemLayout.titleLayout as RVTextView).apply {
				setTextSizeDp(fontSize.toFloat())
				setTextColor(fontColor)
			}

			// A missing cache, unparsable JSON or an empty image list all give null here, which
			// leads to the placeholder image and fixed title below.
			val todayImage = data?.images?.takeIf { it.isNotEmpty() }?.get(0)

			todayImage?.let { image ->
				try {
					val transformations = arrayListOf<Transformation<Bitmap>>()
					// Android 12 and later round the widget corners themselves
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
						transformations += CenterCrop()
						// Glide's RoundedCorners rejects a radius of zero, so a 0 dp setting
						// becomes a 1 px radius.
						transformations += RoundedCorners(if (bgRadiusPx == 0) 1 else bgRadiusPx)
					} else {
						transformations += CenterCrop()
					}
					// submit().get() blocks until the bitmap is decoded at the widget's width and
					// height, and the image url is appended to the API base url. The title is set
					// only after the bitmap arrives, so a failed load leaves it unset.
					Glide.with(AppContextProvider.get())
						.asBitmap()
						.load("${ApiClient.baseUrl()}${image.url}")
						.transform(*transformations.toTypedArray())
						.override(widgetSize.x, widgetSize.y)
						.submit()
						.get().also { bitmap ->
							img.imageView.setImageBitmap(bitmap)
							// set Text
							(itemLayout.titleLayout as RVTextView).setText(image.copyright)
						}
				} catch (e: Exception) {
					e.printStackTrace()
					LogUtils.log(e.message)
				}
			} ?: itemLayout.also {
				img.imageView.setImageResource(R.drawable.img_preview_bg)
				(itemLayout.titleLayout as RVTextView).setText("艺术")
			}

			(itemLayout.rootLayout as RVFrameLayout).removeAllViews()
			(itemLayout.rootLayout as RVFrameLayout).addView(bgView)

			ViewBinder.bind(itemLayout.pointWrap as RVRelativeLayout)
		}.context
	}

	/**
	 * Returns null when nothing is cached, since Gson yields null for a null string, or when the
	 * stored JSON cannot be parsed.
	 */
	private fun getData(): BingTodayImgResp? {
		return try {
			Gson().fromJson(
				store.getString("data", null), BingTodayImgResp::class.java
			)
		} catch (e: Throwable) {
			e.printStackTrace()
			null
		}
	}

	private fun requestData(tips: Boolean) {
		if (DateUtils.isToday(store.getLong("data_request_time", 0L))) {
			toast(tips, R.string.data_update_success)
			return
		}

		ApiClient.Holder.bingApi.getImageArchive("js", 0, 1, "zh-CN").enqueue(object : Callback<BingTodayImgResp> {
			override fun onFailure(call: Call<BingTodayImgResp>, t: Throwable) {
				toast(tips, t.message)
			}

			override fun onResponse(
				call: Call<BingTodayImgResp>, response: Response<BingTodayImgResp>
			) {
				// Only a successful response with a body is cached, and the JSON and time are
				// stored before notifyWidget. A failed status or an empty body falls through to
				// the failure toast.
				if (response.isSuccessful()) {
					response.body()?.let {
						toast(tips, R.string.data_update_success)

						store.putString("data", Gson().toJson(it))
						store.putLong("data_request_time", System.currentTimeMillis())

						notifyWidget()
						return
					}
				}

				toast(tips, R.string.data_update_fail)
			}
		})
	}

	/**
	 * Both helpers drop the toast when show is false, which keeps timeline refreshes silent.
	 */
	private fun toast(show: Boolean, id: Int, vararg format: Any) {
		if (show) {
			toast(id, *format)
		}
	}

	private fun toast(show: Boolean, msg: String?) {
		if (show) {
			toast(msg)
		}
	}
}
