package com.jalnezo.comm.widget.global.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntUnaryOperator;

import unnamed.SchemeSelectListener;

/**
 * The pickers' list: header rows (a group's initial or name) and item rows; a tap on a row runs
 * its click.
 */
public class PickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * texts, clicks and headers are parallel, one entry per row. Only header and item add to them,
     * which keeps their sizes equal.
     */
    public final List<CharSequence> texts = new ArrayList<>();
    /** Per row: what a tap runs (null: nothing). */
    public final List<View.OnClickListener> clicks = new ArrayList<>();
    public final List<Boolean> headers = new ArrayList<>();

    public void header(CharSequence text) {
        item(text, null);
        // Adds an ordinary row with no click, then marks that last row as a header.
        headers.set(headers.size() - 1, true);
    }

    public void item(CharSequence text, View.OnClickListener click) {
        texts.add(text);
        clicks.add(click);
        headers.add(false);
    }

    /** Asks "选择「name」?"; done runs the picker's result handler. */
    public static void confirm(Context context, CharSequence name, CommAlertDialog.ClickListener<? super TextView> done) {
        // name is joined into the message as is; a null name shows as "null".
        new CommAlertDialog(context, true).setMessage("选择「" + name + "」?").setFirstBtn(R.string.done, done).show();
    }

    /** Scrolls list to the index-th group: each earlier group takes a header row and its groupSize items. */
    public static void scrollToGroup(RecyclerView list, int index, IntUnaryOperator groupSize) {
        int position = 0;
        // groupSize is asked only about groups 0 to index - 1; index 0 gives position 0.
        for (int i = 0; i < index; i++) {
            position += groupSize.applyAsInt(i) + 1;
        }
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** The list with the index bar beside it: one letter a row, a tap tells listener its position. */
    public static View withIndex(RecyclerView list, List<String> letters, SchemeSelectListener listener) {
        Context context = list.getContext();
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < letters.size(); i++) {
            // The loop counter cannot be captured by the lambda, so it is copied to a local.
            int index = i;
            TextView letter = new TextView(context);
            letter.setText(letters.get(i));
            letter.setOnClickListener(v -> listener.onSchemeSelected(index, letters.get(index)));
            bar.addView(letter);
        }
        LinearLayout root = new LinearLayout(context);
        // Width 0 with weight 1 gives the list all the width the bar leaves.
        root.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(bar);
        return root;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 12 dp in pixels: at density 2, 24 px on the sides and 12 px top and bottom.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        // One view type serves headers and items; bold is chosen at bind time.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(texts.get(position));
        // Rows are recycled, so typeface and click are set on every bind. A null click replaces
        // any listener left from an earlier row.
        row.setTypeface(null, headers.get(position) ? Typeface.BOLD : Typeface.NORMAL);
        row.setOnClickListener(clicks.get(position));
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }
}
