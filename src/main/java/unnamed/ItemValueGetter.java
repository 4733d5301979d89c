package unnamed;

/** Reads the value a list shows for an item. */
public interface ItemValueGetter {
    /**
     * Lets a list show something other than the item's getValue().
     */
    Object getItemValue(DataItem item);
}
