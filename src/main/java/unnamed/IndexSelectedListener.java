package unnamed;

/** An entry of an index bar was chosen. */
public interface IndexSelectedListener {
    /**
     * The chosen entry's position and its component name as a string are both passed.
     */
    void onAppSelected(int position, String componentName);
}
