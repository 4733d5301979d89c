package unnamed;

/** The result of a request or a change. */
public interface ResultListener {
    void onResult(Object result);
}
