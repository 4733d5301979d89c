package unnamed;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Like a consumer, but may throw any Throwable to the caller.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

    void accept(SingleEmitter<T> t) throws Throwable;
}
