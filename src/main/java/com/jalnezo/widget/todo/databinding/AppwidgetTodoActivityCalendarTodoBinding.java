/*
 * Binds the views of layout appwidget_todo_activity_calendar_todo. inflate builds the layout
 * without attaching it, and adds it to the parent itself only when asked. It then calls bind. bind
 * looks up the toolbar, the list and the empty text by id under the root. It throws
 * NullPointerException naming the first id it cannot find.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout appwidget_todo_activity_calendar_todo. */
public final class AppwidgetTodoActivityCalendarTodoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ListView todoList;
    public final TextView emptyTv;

    private AppwidgetTodoActivityCalendarTodoBinding(LinearLayout rootView, Toolbar toolbar, ListView todoList, TextView emptyTv) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.todoList = todoList;
        this.emptyTv = emptyTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetTodoActivityCalendarTodoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root rather
        // than the parent. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.appwidget_todo_activity_calendar_todo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetTodoActivityCalendarTodoBinding bind(View rootView) {
        // findChildViewById searches the descendants of rootView for the id.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        ListView todoList = ViewBindings.findChildViewById(rootView, R.id.todo_list);
        if (todoList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.todo_list));
        }
        TextView emptyTv = ViewBindings.findChildViewById(rootView, R.id.empty_tv);
        if (emptyTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_tv));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new AppwidgetTodoActivityCalendarTodoBinding((LinearLayout) rootView, toolbar, todoList, emptyTv);
    }
}
