package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

/**
 * A to-do row's checkbox: marks its item done or to do, and saves it. kind says which
 * listener it is.
 */
public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ToDoItem item;

    public ItemCheckListener(int kind, ToDoItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener fires on any change, including setChecked while a row is bound, and every
        // change writes the item.
        item.status = isChecked ? ToDoItem.STATUS_DONE : ToDoItem.STATUS_TODO;
        WidgetTodoDatabase.getInstance().todoDao().updateItem(item);
    }
}
