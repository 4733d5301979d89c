package unnamed;

import io.reactivex.rxjava3.core.ObservableEmitter;

/** Produces the values of an Observable (Observable.create(source::emit)). */
public interface EmitSource {
    void emit(ObservableEmitter emitter) throws Exception;
}
