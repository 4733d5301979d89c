package unnamed;

/** An item shown on the grid: the row track it runs in and whether it is still visible. */
public class GridItem {
    public boolean visible;
    /**
     * The row track the item runs in; zero until set.
     */
    public int index;
}
