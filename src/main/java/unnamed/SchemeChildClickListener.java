package unnamed;

/** A scheme in a grouped scheme list was tapped. */
public interface SchemeChildClickListener {
    void onSchemeSelected(int groupPosition, int childPosition);
}
