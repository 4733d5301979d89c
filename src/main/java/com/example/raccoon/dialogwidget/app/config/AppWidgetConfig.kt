package com.example.raccoon.dialogwidget.app.config

import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider

/** The app's widget setup. */
object AppWidgetConfig {
    /** The providers a widget can be pinned through, tried in this order for a free one. */
    @JvmField
    val widgetProviders: Array<Class<*>> = arrayOf(
        AppWidget2x1Provider::class.java,
        AppWidget4x1Provider::class.java,
        AppWidget4x2Provider::class.java,
        AppWidget4x4Provider::class.java,
    )
}
