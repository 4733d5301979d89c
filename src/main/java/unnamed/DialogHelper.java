package unnamed;

/**
 * Holds the request code that CallbackDispatcher type 0 reads before it closes its dialog.
 */
public final class DialogHelper {
    public static final int REQUEST_CODE = 0x0d11;
}
