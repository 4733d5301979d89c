package unnamed;

/**
 * One of the two callback types LegacyCallbacks joins.
 */
public interface CallbackBase {
}
