package unnamed;

/** An entry of a GridCache. */
public class GridEntry {
}
