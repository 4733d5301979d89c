package unnamed;

/** The renderer a ViewGridHelper in view mode starts with. */
public class DefaultGridRenderer {
}
