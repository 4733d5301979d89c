package unnamed;

/**
 * WidgetContainer's other supertype.
 */
public interface ContainerBase {
}
