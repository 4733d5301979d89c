package com.jalnezo.widget.express;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetStore;

/**
 * The express (parcel) list widget's store: its parcels, kept as JSON under {@link #KEY}.
 */
public class ListExpressWidget {
    public static final String KEY = "express_list";

    public static List<ExpressItem> getItems(WidgetStore store) {
        // Missing data reads as "[]", an empty list.
        return new Gson().fromJson(store.getString(KEY, "[]"),
                new TypeToken<ArrayList<ExpressItem>>() { }.getType());
    }

    /** Adds a parcel at the end of the list. */
    public static void appendItem(WidgetStore store, ExpressItem item) {
        List<ExpressItem> items = getItems(store);
        // Read, append and write back; no existing entry is checked, so a repeated parcel is kept
        // twice.
        items.add(item);
        store.putString(KEY, new Gson().toJson(items));
    }
}
