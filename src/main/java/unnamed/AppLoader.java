package unnamed;

import io.reactivex.rxjava3.core.ObservableEmitter;

/** Loads the installed apps into an Observable (Observable.create(loader::loadApps)). */
public interface AppLoader {
    void loadApps(ObservableEmitter emitter);
}
