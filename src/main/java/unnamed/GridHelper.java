package unnamed;

/** The helper a ViewGridHelper in view mode links into its state's layer. */
public class GridHelper {
}
