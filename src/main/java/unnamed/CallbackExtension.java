package unnamed;

/**
 * The other callback type LegacyCallbacks joins; the release build kept no members of it.
 */
public interface CallbackExtension {
}
