package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Room transaction steps of SwitchCallback and TaggedCallback, and TaskRunnable's event-stream tasks. */
@RunWith(RobolectricTestRunner.class)
public class RoomAndStreamBranchesTest {
    @Before
    public void setUp() throws Exception {
        Fresh.app();
    }

    @Test
    public void transactionStepsBeginAndEndOnARealRoomDatabase() throws Exception {
        WidgetTodoDatabase db = WidgetTodoDatabase.getInstance();
        // An array is used because the lambda can only capture effectively final locals. join()
        // below makes the worker's writes visible to the asserts.
        boolean[] inTransaction = new boolean[2];
        // Room refuses these steps on the main thread
        Thread worker = new Thread(() -> {
            SupportSQLiteDatabase writable = db.getOpenHelper().getWritableDatabase();
            // SwitchCallback's step must leave a transaction open and TaggedCallback's step must
            // close it. The order matters, since the closing step relies on the first having begun
            // one.
            new SwitchCallback(0, db).callInTransaction(writable);
            inTransaction[0] = writable.inTransaction();
            new TaggedCallback(0, db).apply(writable);
            inTransaction[1] = writable.inTransaction();
        });
        worker.start();
        worker.join();
        assertTrue(inTransaction[0]);
        assertFalse(inTransaction[1]);
    }

    @Test
    public void eventStreamTasksReachTheHandler() {
        List<String> seen = new ArrayList<>();
        // The handler keeps each comment and throws on an empty one, so the list shows which tasks
        // reached onComment and which ended in onError.
        EventStreamDispatcher stream = new EventStreamDispatcher(new EventStreamDispatcher.Handler() {
            @Override
            public void onComment(String comment) throws Exception {
                if (comment.isEmpty()) {
                    throw new Exception("empty");
                }
                seen.add(comment);
            }

            @Override
            public void onError(Throwable t) {
                seen.add("error: " + t.getMessage());
            }
        });
        // Type 5 with a string delivers it as a comment, and the exception thrown for the empty
        // string reaches onError with its message. Type 4 with a throwable goes to onError
        // directly.
        new TaskRunnable(5, stream, "ping").run();
        new TaskRunnable(5, stream, "").run();
        new TaskRunnable(4, stream, new IllegalStateException("closed")).run();
        assertEquals(List.of("ping", "error: empty", "error: closed"), seen);
    }
}
