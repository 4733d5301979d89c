/*
 * Holds two final strings, name and label, which the no-argument constructor fills.
 */
package unnamed;

public final class StringHolder<T> {

    public final String name;
    public final String label;

    public StringHolder() {
        this.name = "";
        this.label = "";
    }
}
