package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Runs a step of a Room transaction on its writable database. */
public interface DataCallback {
    /**
     * The step's result is handed back to whoever runs the transaction.
     */
    Object callInTransaction(SupportSQLiteDatabase database);
}
