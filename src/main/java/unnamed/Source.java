package unnamed;

/** A source of values that an observer attaches to. */
public interface Source {
    /**
     * Any object can be an observer; the interface sets no type for it.
     */
    void attach(Object observer);
}
