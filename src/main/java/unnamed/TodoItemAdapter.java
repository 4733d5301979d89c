/*
 * List adapter for one widget's to-do items, covering either one day or all days. reloadItems
 * queries the to-do database for a time and serial id, replaces the item list, and shows either
 * the list or the empty view; the constructor runs it once. getView inflates a fresh row for each
 * position and wires its checkbox and delete button to listeners that receive the item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.ArrayList;
import java.util.List;

public final class TodoItemAdapter extends BaseAdapter {

    /**
     * Replaced as a whole by reloadItems; positions index into the current list.
     */
    public List<ToDoItem> items = new ArrayList<>();

    public final ListView listView;
    public final TextView emptyView;
    public final String serialId;
    /** The day listed, or WidgetTodoDatabase.ALL_DAYS. */
    public final long time;

    public static final int DEFAULT_ITEM_TYPE = 0;

    /**
     * Loads items immediately, so listView and emptyView must already be non-null.
     */
    public TodoItemAdapter(ListView listView, TextView emptyView, String serialId, long time) {
        this.listView = listView;
        this.emptyView = emptyView;
        this.serialId = serialId;
        this.time = time;
        reloadItems(time, serialId);
    }

    /** All items of the widget, whatever their day. */
    public TodoItemAdapter(ListView listView, TextView emptyView, String serialId) {
        this(listView, emptyView, serialId, WidgetTodoDatabase.ALL_DAYS);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is the position, so it changes whenever items are reloaded or reordered.
     */
    @Override
    public final long getItemId(int position) {
        return position;

    }

    /**
     * convertView is never reused; each call inflates a new row. A status of 1 shows as checked,
     * and the checkbox carries the item id as its tag.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ToDoItem item = items.get(position);
        View view = View.inflate(parent.getContext(), R.layout.item_calendar_todo_layout, null);
        CheckBox checkBox = view.findViewById(R.id.todo_item_status_icon);
        checkBox.setTag(item.id);
        checkBox.setChecked(item.status == 1);
        checkBox.setOnCheckedChangeListener(new ItemCheckListener(6, item));

        ImageButton delButton = view.findViewById(R.id.todo_item_del_btn);
        delButton.setOnClickListener(new ItemDeleteListener(24, this, item));

        TextView todoTitleTv = view.findViewById(R.id.todo_item_title);
        todoTitleTv.setText(item.title);
        return view;
    }


    /**
     * Uses the given time and serial id, not the fields. It does not call notifyDataSetChanged
     * itself.
     */
    public final void reloadItems(long time, String serialId) {
        items = WidgetTodoDatabase.getInstance().todoDao().queryItems(time, serialId);
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

}
