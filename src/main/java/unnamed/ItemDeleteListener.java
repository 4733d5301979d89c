package unnamed;

import android.view.View;

import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

/**
 * A to-do row's delete button: deletes its item and reloads the list. kind says which
 * listener it is.
 */
public final class ItemDeleteListener implements View.OnClickListener {
    public final int kind;
    public final TodoItemAdapter adapter;
    public final ToDoItem item;

    public ItemDeleteListener(int kind, TodoItemAdapter adapter, ToDoItem item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Delete before reloading, so the reloaded list no longer holds the item.
        WidgetTodoDatabase.getInstance().todoDao().deleteItem(item);
        adapter.reloadItems(adapter.time, adapter.serialId);
        // Refreshes the whole list after the reload, with no change animation for the single row.
        adapter.notifyDataSetChanged();
    }
}
