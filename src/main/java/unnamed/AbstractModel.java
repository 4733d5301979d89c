package unnamed;

/**
 * Base of the app's data models: remembers the object a model was made from, if any.
 */
public abstract class AbstractModel {
    public final Object source;

    protected AbstractModel(Object source) {
        // Kept as given, including null.
        this.source = source;
    }
}
