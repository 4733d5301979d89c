/*
 * Mutable holder of public timing, size, URL, status, retry, priority and margin values, with no
 * behaviour of its own.
 */
package unnamed;

public final class RequestInfo {
    public long startTime;
    public long endTime;
    public long duration;
    public int width;
    public int height;
    public String url;
    public boolean enabled;
    public String message;
    public boolean finished;
    public int retryCount;
    public int priority;
    public int marginX;
    public int marginY;
}
