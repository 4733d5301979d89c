package unnamed;

/** Subscribes to a source of values. */
public interface SourceSubscriber {
    Object subscribe(Source source);
}
