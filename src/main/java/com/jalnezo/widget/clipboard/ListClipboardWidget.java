package com.jalnezo.widget.clipboard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.widget.clipboard.data.ClipboardItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetStore;

/**
 * The clipboard list widget's store: its entries, kept as JSON under {@link StoreTool#KEY}.
 */
public class ListClipboardWidget {

    /** Reads and writes the widget's entries in its store. */
    public static final class StoreTool {
        public static final String KEY = "clipboard_list";

        public static List<ClipboardItem> list(WidgetStore store) {
            // An empty store parses as "[]", giving an empty ArrayList that callers may change.
            return new Gson().fromJson(store.getString(KEY, "[]"),
                    new TypeToken<ArrayList<ClipboardItem>>() { }.getType());
        }

        /** Replaces the stored entry that has the item's id. */
        public static void update(WidgetStore store, ClipboardItem item) {
            List<ClipboardItem> items = list(store);
            for (int i = 0; i < items.size(); i++) {
                // Every entry with that id is replaced; with none, the same list is written back.
                if (items.get(i).getId().equals(item.getId())) {
                    items.set(i, item);
                }
            }
            store.putString(KEY, new Gson().toJson(items));
        }

        public static void delete(WidgetStore store, String id) {
            List<ClipboardItem> items = list(store);
            // Removes all entries with the id; an unknown id writes back the same list.
            items.removeIf(it -> it.getId().equals(id));
            store.putString(KEY, new Gson().toJson(items));
        }
    }
}
