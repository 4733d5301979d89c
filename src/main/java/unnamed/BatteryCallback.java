package unnamed;

/** Told each new value of what it watches (see BatteryMonitor). */
public abstract class BatteryCallback<T> {
    /**
     * Runs on the main thread; value is the one shared, mutable BatteryInfo.
     */
    public abstract void call(T value);
}
