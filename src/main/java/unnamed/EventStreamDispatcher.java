package unnamed;

/**
 * Hands the events of a server-sent event stream to its handler; a handler failure goes to
 * handleException, a stream failure to notifyError.
 */
public final class EventStreamDispatcher {

    /** What a stream's events go to. */
    public interface Handler {
        /**
         * onComment may throw. Its failures are meant for handleException.
         */
        void onComment(String comment) throws Exception;

        void onError(Throwable t);
    }

    public final Handler handler;

    public EventStreamDispatcher(Handler handler) {
        this.handler = handler;
    }

    public void notifyError(Throwable t) {
        handler.onError(t);
    }

    /**
     * Handler and stream failures both end in onError, and nothing tells them apart.
     */
    public void handleException(Exception e) {
        handler.onError(e);
    }
}
