package unnamed;

/** One row track of the grid: its top edge in px. */
public class GridCell {
    /**
     * In pixels; zero until set.
     */
    public int top;
}
