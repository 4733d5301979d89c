package unnamed;

/** A page produced its result URL. */
public interface UrlResultListener {
    void onUrlResult(Object result);
}
