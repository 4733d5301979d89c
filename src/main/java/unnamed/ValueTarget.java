package unnamed;

/** Takes a string value from a ValueDispatcher. */
public interface ValueTarget {
    void onValue(String value);
}
