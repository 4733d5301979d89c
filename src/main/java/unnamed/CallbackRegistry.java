package unnamed;

import java.util.Map;

/**
 * Registered callbacks by key.
 */
public final class CallbackRegistry {

    /** Visits one registered callback. */
    public interface EntryVisitor {
        void visit(Object key, Object value);
    }

    /** Hands each entry of the map to the visitor. */
    public static void forEach(Map<?, ?> callbacks, EntryVisitor visitor) {
        for (Map.Entry<?, ?> entry : callbacks.entrySet()) {
            visitor.visit(entry.getKey(), entry.getValue());
        }
    }
}
