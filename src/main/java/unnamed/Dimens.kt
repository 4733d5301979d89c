package unnamed

/**
 * Shared widget dimensions.
 */
object Dimens {
    /** The default background corner radius of a widget, in dp. */
    const val RADIUS: Int = 16
}
