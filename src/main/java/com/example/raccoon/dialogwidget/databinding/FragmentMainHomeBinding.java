/*
 * Binds the home list layout, whose root view is the RecyclerView itself, so one object serves as
 * both the bound list field and the root.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of layout fragment_main_home: the catalogue list. */
public final class FragmentMainHomeBinding implements ViewBinding {
    public final RecyclerView homeRecyclerView;

    private FragmentMainHomeBinding(RecyclerView homeRecyclerView) {
        this.homeRecyclerView = homeRecyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return homeRecyclerView;
    }

    /**
     * Inflates without attaching so the parent still supplies layout params, then adds the view
     * only when asked. attachToParent true needs a non-null parent, and the layout's root must be
     * a RecyclerView or the cast fails.
     */
    public static FragmentMainHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        RecyclerView root = (RecyclerView) inflater.inflate(R.layout.fragment_main_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMainHomeBinding(root);
    }
}
