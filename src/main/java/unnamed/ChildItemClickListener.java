package unnamed;

/** A child of a grouped list was tapped. */
public interface ChildItemClickListener {
    /**
     * Both are indices: the group in the list, the child within it.
     */
    void onChildItemClick(int groupPosition, int childPosition);
}
