/*
 * Exercises four limits of TimeoutInputStream. A byte cap makes reads and skips report the end. A
 * mark and reset give back the bytes re-read under the cap. A deadline makes a read throw. A
 * thread interrupt makes reads report the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;

/** jsoup's constrained stream: a byte cap, a read deadline, and an interrupt that ends the data. */
public class TimeoutInputStreamTest {
    @Test
    public void capsTheBytesRead() throws IOException {
        TimeoutInputStream in = new TimeoutInputStream(new ByteArrayInputStream(new byte[100]), 10);
        byte[] buffer = new byte[64];
        // With a cap of 10 over 100 source bytes, one 64-byte read yields 10, and every later read
        // or skip finds nothing.
        assertEquals(10, in.read(buffer, 0, 64));
        assertEquals(-1, in.read(buffer, 0, 64));
        assertEquals(-1, in.read());
        assertEquals(0, in.skip(5));
    }

    @Test
    public void aResetGivesBackOnlyTheBytesReadSinceTheMark() throws IOException {
        TimeoutInputStream in = new TimeoutInputStream(new ByteArrayInputStream(new byte[70000]), 50000);
        in.readNBytes(30000);
        in.mark(20000);
        // past the first buffer fill, which moves the marked bytes to the buffer's start
        in.readNBytes(10000);
        in.reset();
        // Reset returns to byte 30000, so with a cap of 50000 the rest is 50000 - 30000 = 20000.
        // Counting the 10000 re-read bytes twice would leave 10000, and with no cap the source
        // would give 40000.
        assertEquals(20000, in.readAllBytes().length);
    }

    @Test(expected = SocketTimeoutException.class)
    public void failsPastTheDeadline() throws IOException {
        TimeoutInputStream in = new TimeoutInputStream(new ByteArrayInputStream(new byte[100]), 0);
        in.timeoutNanos = 1;
        // startNanos is set one millisecond back against a 1 ns timeout, which puts the first read
        // past the deadline.
        in.startNanos = System.nanoTime() - 1_000_000;
        in.read(new byte[8], 0, 8);
    }

    @Test
    public void endsOnInterrupt() throws IOException {
        TimeoutInputStream in = new TimeoutInputStream(new ByteArrayInputStream(new byte[100]), 0);
        Thread.currentThread().interrupt();
        assertEquals(-1, in.read(new byte[8], 0, 8));
        assertEquals(-1, in.read(new byte[8], 0, 8));
    }
}
