package unnamed;

/** A built-in picture ("assets://name") was chosen. */
public interface AssetSelectCallback {
    /**
     * item is whatever the picker hands over; the receiver casts it.
     */
    void onAssetChosen(Object item);
}
