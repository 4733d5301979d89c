package unnamed;

/** A scheme of a catalogue was chosen. */
public interface SchemeSelectListener {
    void onSchemeSelected(int index, String catalog);
}
