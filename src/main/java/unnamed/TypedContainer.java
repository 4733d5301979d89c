package unnamed;

/**
 * A container of T values, one of WidgetContainer's two supertypes; the release build kept no members of it.
 */
public interface TypedContainer<T> {
}
