package unnamed;

/** A message from a web page's script bridge. */
public interface ActionListener {
    /**
     * The bridge's message arrives untyped; the receiver decides how to read it.
     */
    void onResult(Object message);
}
