package unnamed;

/** An operation finished, with its message. */
public interface CompleteListener {
    /**
     * message comes with both outcomes; success tells which.
     */
    void onComplete(boolean success, String message);
}
