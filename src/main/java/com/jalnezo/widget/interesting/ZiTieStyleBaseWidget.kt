package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.jalnezo.comm.widget.sdk.SDKWidget

/**
 * Base of the practice-sheet widgets: they draw each character into a bitmap, so the launcher
 * shows it in any size and the widget tints it.
 */
abstract class ZiTieStyleBaseWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /** The text drawn in white, centred in a square bitmap of the text size (px). */
    fun getTextBitmap(text: String, textSize: Float): Bitmap {
        // At least 1 px, since createBitmap throws for a zero size; a textSize of 0.5f still gives
        // a 1×1 bitmap.
        val size = Math.max(1, textSize.toInt())
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // Text at 90% of the box keeps glyphs off its edges; a 100 px box gets 90 px text.
            this.textSize = textSize * 0.9f
            textAlign = Paint.Align.CENTER
        }
        // ascent is negative, so this centres the glyph vertically; size 100, ascent -80, descent
        // 20 give y = 50 + 30 = 80.
        val y = size / 2f - (paint.descent() + paint.ascent()) / 2f
        Canvas(bitmap).drawText(text, size / 2f, y, paint)
        return bitmap
    }
}
