package unnamed;

/** A source that keeps the observer attached to it. */
public final class SourceImpl implements Source {
    public Object observer;

    @Override
    public void attach(Object observer) {
        // A later attach replaces the earlier observer; only the latest one is kept.
        this.observer = observer;
    }
}
