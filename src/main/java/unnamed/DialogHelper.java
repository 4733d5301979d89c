package unnamed;

/**
 * Holds the request code that CallbackDispatcher type 0 reads before it closes its dialog (the
 * compiled code's read of the dialog owner's class; the owner's name is not in the first commit).
 */
public final class DialogHelper {
    public static final int REQUEST_CODE = 0x0d11;
}
