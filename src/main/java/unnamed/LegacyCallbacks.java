package unnamed;

/**
 * A composite interface that includes both {@link CallbackBase} and {@link
 * CallbackExtension}.
 */
@Deprecated
public interface LegacyCallbacks extends CallbackBase, CallbackExtension {}
