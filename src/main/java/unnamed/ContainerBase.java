package unnamed;

/**
 * WidgetContainer's other supertype; the release build kept no members of it.
 */
public interface ContainerBase {
}
