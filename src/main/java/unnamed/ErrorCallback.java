package unnamed;

/**
 * The plain error callback that TimeoutErrorCallback extends.
 */
public interface ErrorCallback {
}
