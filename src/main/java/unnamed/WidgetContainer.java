/*
 * Merges TypedContainer<T> and ContainerBase into one interface without adding members.
 */
package unnamed;

public interface WidgetContainer<T> extends TypedContainer<T>,ContainerBase {
}
