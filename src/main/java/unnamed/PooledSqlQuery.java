/*
 * A reusable SQLite query that stores the SQL text and typed bind values in per-index arrays, then
 * replays them onto a real program in bindTo. Instances come from obtain, which reuses the
 * smallest pooled instance whose capacity fits the argument count. They go back through release
 * into a shared TreeMap keyed by capacity, and the map is guarded by its own lock.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Arrays;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pooled implementation of SqlQuery. Instances are reused by argument capacity;
 * call <code>release()</code> to return an instance to the pool.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class PooledSqlQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    /**
     * Because the map is keyed by capacity, releasing two queries of equal capacity keeps only the
     * later one.
     */
    public static final TreeMap<Integer, PooledSqlQuery> pool = new TreeMap<>();

    public static PooledSqlQuery obtain(int argCount, String query) {
        PooledSqlQuery sqlQuery;
        synchronized (pool) {
            // ceilingEntry picks the smallest capacity not below argCount: with pooled capacities
            // 4 and 10, a request for 6 takes the 10, and a request for 12 builds a new instance.
            Map.Entry<Integer, PooledSqlQuery> entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                sqlQuery = entry.getValue();
                sqlQuery.query = query;
                sqlQuery.argCount = argCount;
                return sqlQuery;
            }
        }
        // The new instance is created outside the lock, and its capacity equals argCount exactly.
        sqlQuery = new PooledSqlQuery(argCount);
        sqlQuery.query = query;
        sqlQuery.argCount = argCount;

        return sqlQuery;
    }

    public volatile String query;
    public int argCount;

    public final int capacity;
    public final int[] types;
    public final double[] doubles;
    public final long[] longs;
    public final String[] strings;
    public final byte[][] blobs;

    public PooledSqlQuery(int capacity) {
        this.capacity = capacity;
        // Each array has one extra slot because SQLite bind indices start at 1, so index 0 is
        // never used.
        this.types = new int[capacity + 1];
        this.longs = new long[capacity + 1];
        this.doubles = new double[capacity + 1];
        this.strings = new String[capacity + 1];
        this.blobs = new byte[capacity + 1][];
    }

    @Override
    public final String getSql() {
        return query;
    }

    @Override
    public final void bindTo(SupportSQLiteProgram program) {
        // type codes: 1 null, 2 long, 3 double, 4 string, 5 blob
        for (int i = 1; i <= argCount; ++i) {
            // Only indices 1 to argCount are replayed; a reused instance can hold more slots than
            // that.
            switch (types[i]) {
                case 1:
                    program.bindNull(i);
                    break;
                case 2:
                    program.bindLong(i, longs[i]);
                    break;
                case 3:
                    program.bindDouble(i, doubles[i]);
                    break;
                case 4:
                    program.bindString(i, strings[i]);
                    break;
                case 5:
                    program.bindBlob(i, blobs[i]);
                default:
            }
        }
    }

    /** Returns this query to the pool, trimming the pool once it grows past 15 entries. */
    public final void release() {
        synchronized (pool) {
            pool.put(capacity, this);

            if (pool.size() > 15) {
                // Trimming leaves 10 entries: at 16 entries, 6 are removed, starting from the
                // largest capacities.
                int toRemove = pool.size() - 10;
                Iterator<Integer> iterator = pool.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public final int getArgCount() {
        return argCount;
    }

    @Override
    public final void close() {
    }

    /** Forgets every bound value and the SQL, as a pooled query left unused. */
    @Override
    public final void clearBindings() {
        // Type 1 means null, so bindTo ignores any values left in longs and doubles, which this
        // method does not reset.
        Arrays.fill(types, 1);
        Arrays.fill(strings, null);
        Arrays.fill(blobs, null);
        query = null;
    }

    @Override
    public final void bindString(int arg, String value) {
        this.types[arg] = 4;
        this.strings[arg] = value;
    }

    @Override
    public final void bindNull(int arg) {
        this.types[arg] = 1;
    }

    @Override
    public final void bindLong(int arg, long val) {
        this.types[arg] = 2;
        this.longs[arg] = val;
    }

    @Override
    public final void bindDouble(int arg, double val) {
        this.types[arg] = 3;
        this.doubles[arg] = val;
    }

    @Override
    public final void bindBlob(int arg, byte[] data) {
        this.types[arg] = 5;
        this.blobs[arg] = data;
    }
}
