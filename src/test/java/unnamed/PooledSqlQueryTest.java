/*
 * Checks PooledSqlQuery against a real SQLite database opened through the framework helper. Values
 * bound to one pooled query are copied onto a compiled statement, and another pooled query is
 * passed straight to query() as a SupportSQLiteQuery. Releasing queries returns them to the static
 * pool, which the test then fills past its limit to see it trimmed.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Room's pooled query: bound values reach a real SQLite statement and query; the pool is trimmed. */
@RunWith(RobolectricTestRunner.class)
public class PooledSqlQueryTest {
    @Test
    public void bindsToRealSqliteAndTrimsThePool() {
        // The version-1 callback creates table t with one column per bind type: integer, real,
        // text and blob, plus e for the null.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override public void onCreate(SupportSQLiteDatabase database) {
                                database.execSQL("CREATE TABLE t(a INTEGER, b REAL, c TEXT, d BLOB, e TEXT)");
                            }
                            @Override public void onUpgrade(SupportSQLiteDatabase database, int oldVersion, int newVersion) {}
                        }).build()).getWritableDatabase();

        PooledSqlQuery insert = PooledSqlQuery.obtain(5, "INSERT INTO t VALUES(?, ?, ?, ?, ?)");
        // Bind indexes are 1-based as in SQLite, one per placeholder, up to the capacity of 5
        // given to obtain().
        insert.bindLong(1, 7L);
        insert.bindDouble(2, 2.5);
        insert.bindString(3, "x");
        insert.bindBlob(4, new byte[] {1, 2});
        insert.bindNull(5);
        SupportSQLiteStatement statement = db.compileStatement(insert.getSql());
        // bindTo copies the stored values onto the compiled statement. The query is released only
        // after the insert has run.
        insert.bindTo(statement);
        statement.executeInsert();
        insert.release();

        // e IS NULL reads 1 because bindNull stored an SQL NULL. 2.5 is exact in binary, so a zero
        // delta holds.
        PooledSqlQuery select = PooledSqlQuery.obtain(1, "SELECT b, c, d, e IS NULL FROM t WHERE a = ?");
        select.bindLong(1, 7L);
        try (Cursor c = db.query(select)) {
            assertTrue(c.moveToFirst());
            assertEquals(2.5, c.getDouble(0), 0);
            assertEquals("x", c.getString(1));
            assertArrayEquals(new byte[] {1, 2}, c.getBlob(2));
            assertEquals(1, c.getInt(3));
        }
        select.release();

        PooledSqlQuery.pool.clear();
        ArrayList<PooledSqlQuery> queries = new ArrayList<>();
        // All sixteen are obtained before any is released, so none can come from the just-cleared
        // pool. Releasing them offers sixteen sizes, and the pool keeps ten, with keys 1 to 10.
        for (int n = 1; n <= 16; n++) {
            queries.add(PooledSqlQuery.obtain(n, "SELECT 1"));
        }
        for (PooledSqlQuery q : queries) {
            q.release();
        }
        assertEquals(10, PooledSqlQuery.pool.size());
        assertEquals(10, (int) PooledSqlQuery.pool.lastKey());
        // the smallest pooled query that fits serves a smaller argument count
        assertEquals(3, PooledSqlQuery.obtain(3, "SELECT ?").capacity);
    }
}
