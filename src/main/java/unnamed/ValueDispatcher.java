package unnamed;

/** Hands a string value that arrives as a result on to its target. */
public final class ValueDispatcher {

    /** Passes value on to target. */
    public static void dispatch(ValueDispatcher dispatcher, ValueTarget target, String value) {
        // The target is called at once on the caller's thread.
        target.onValue(value);
    }
}
