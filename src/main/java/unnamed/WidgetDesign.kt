package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature

/**
 * A widget's editor: onCreateFragment() adds its pages, each an icon, a title and the features
 * (controls) it shows.
 */
abstract class WidgetDesign {
    /**
     * This must be set before getString or the addPage that takes a string resource runs. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    val pages = ArrayList<Page>()

    abstract fun onCreateFragment()

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * These two addPage forms return a page that is not yet in pages; build() adds it.
     */
    fun addPage(@DrawableRes icon: Int, title: String): Page = Page(icon, title)

    fun addPage(@DrawableRes icon: Int, @StringRes title: Int): Page = Page(icon, getString(title))

    /** Adds the page that the block fills. */
    fun addPage(@DrawableRes icon: Int, title: String, block: Page.() -> Unit) {
        Page(icon, title).apply(block).build()
    }

    inner class Page(@DrawableRes val icon: Int, val title: String) {
        val features = ArrayList<AbsVBFeature<*>>()

        fun add(feature: AbsVBFeature<*>): Page {
            features.add(feature)
            return this
        }

        /** Adds a feature made with its no-argument constructor. */
        fun add(cls: Class<out AbsVBFeature<*>>): Page = add(cls.getConstructor().newInstance())

        /** Puts the page into the editor, after the pages built before it. */
        fun build() {
            // pages keeps the order of build calls. Calling build twice adds the page twice.
            pages.add(this)
        }
    }
}
