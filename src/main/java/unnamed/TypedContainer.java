package unnamed;

/**
 * A container of T values, one of WidgetContainer's two supertypes.
 */
public interface TypedContainer<T> {
}
