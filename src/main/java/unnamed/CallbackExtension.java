package unnamed;

/**
 * The other callback type LegacyCallbacks joins.
 */
public interface CallbackExtension {
}
