package unnamed;

/**
 * The plain error callback that TimeoutErrorCallback extends; the release build kept no members of it.
 */
public interface ErrorCallback {
}
