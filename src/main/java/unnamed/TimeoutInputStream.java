package unnamed;

import androidx.core.util.Preconditions;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

/**
 * Buffered stream that can cap total bytes, stop on thread interrupt and apply a read deadline.
 */
public final class TimeoutInputStream extends BufferedInputStream {
    public final int initialLimit;
    public final boolean limited;
    public int remaining;
    public boolean interrupted;
    // Read deadline in nanoseconds measured from startNanos; 0 means no deadline.
    public long timeoutNanos;
    public long startNanos;

    public static final int DEFAULT_FLAG = 0;

    public TimeoutInputStream(InputStream in, int initialLimit) {
        super(in, 32768);
        // A limit of 0 means no byte cap, not an empty stream.
        Preconditions.checkArgument(initialLimit >= 0);

        this.initialLimit = initialLimit;
        remaining = initialLimit;
        limited = initialLimit != 0;
        timeoutNanos = 0L;
        startNanos = System.nanoTime();
    }

    @Override
    public void reset() throws IOException {
        int readSinceMark = pos - markpos;
        super.reset();
        // After reset the bytes read since the mark are given back to the count, so data read
        // again is counted against the limit again.
        remaining += readSinceMark;
    }

    /** One byte, under the same cap, interrupt and deadline as the array read. */
    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int count;
        do {
            count = read(one, 0, 1);
        } while (count == 0);
        return count < 0 ? -1 : one[0] & 0xFF;
    }

    /** Skips by reading, so skipped bytes count against the cap too. */
    @Override
    public long skip(long n) throws IOException {
        int len = (int) Math.min(Math.max(n, 0), 32768);
        return Math.max(read(new byte[len], 0, len), 0);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (interrupted) {
            return -1;
        }
        if (limited && remaining <= 0) {
            return -1;
        }
        // The interrupt flag is cleared here, so the stream remembers it and reports end of data
        // from now on.
        if (Thread.interrupted()) {
            interrupted = true;
            return -1;
        }
        if ((timeoutNanos != 0L ? (System.nanoTime() - startNanos > timeoutNanos ? 1 : 0) : 0) != 0) {
            throw new SocketTimeoutException("Read timeout");
        }
        int len = length;
        if (limited) {
            // Reads are capped so the stream never returns more than the limit.
            len = Math.min(length, remaining);
        }
        try {
            int count = super.read(buffer, offset, len);
            remaining -= Math.max(count, 0);
            return count;
        } catch (SocketTimeoutException e) {
            // A socket timeout is reported as zero bytes, so callers have to retry instead of
            // treating it as an error.
            return 0;
        }
    }
}
