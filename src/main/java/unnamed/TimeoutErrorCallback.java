/*
 * Error callback that adds a separate timeout branch receiving the timeout value.
 */
package unnamed;

/**
 * 带有超时错误分支的错误回调.
 *
 */
public interface TimeoutErrorCallback extends ErrorCallback{
    void onTimeoutError(long timeout, Throwable error);
}
