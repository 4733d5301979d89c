package unnamed;

/**
 * One of the two callback types LegacyCallbacks joins; the release build kept no members of it.
 */
public interface CallbackBase {
}
