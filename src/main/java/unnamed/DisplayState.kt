package unnamed

/**
 * The screen's current rotation (Surface.ROTATION_*), kept by the Application.
 */
object DisplayState {
    @JvmField
    var rotation: Int = 0
}
