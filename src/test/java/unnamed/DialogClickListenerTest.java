package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.target.db.entities.TargetRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** DialogClickListener: deleting a goal from its editor. */
@RunWith(RobolectricTestRunner.class)
public class DialogClickListenerTest {
    @Before
    public void setUp() throws Exception {
        Fresh.app();
        Field instance = TargetWidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void deleteRemovesTheGoalAndItsRecords() {
        TargetItem item = new TargetItem();
        item.id = "t1";
        item.title = "读书";
        TargetWidgetDatabase.getInstance().targetDao().insert(item);
        TargetRecord record = new TargetRecord();
        record.targetId = "t1";
        TargetWidgetDatabase.getInstance().recordDao().insert(record);

        Intent intent = new Intent().putExtra("_widget_serial_id", "w1").putExtra("target_id", "t1");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        activity.setTheme(R.style.Theme_DialogWidget);
        TargetWidgetEditor editor = new TargetWidgetEditor();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
        editor.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(TargetWidgetDatabase.getInstance().targetDao().getById("t1"));
        assertTrue(TargetWidgetDatabase.getInstance().recordDao().getByTargetId("t1").isEmpty());
        assertTrue(activity.isFinishing());
    }
}
