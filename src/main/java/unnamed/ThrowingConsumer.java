package unnamed;

/**
 * Like a consumer, but may throw any Throwable to the caller.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

    void accept(uc10<T> t) throws Throwable;
}
