/*
 * Stand-in for BaseActivity of the developer's own "xxxlin core" Android library, which no
 * registry serves. Only the members the app calls: the activity as context/activity, and view
 * models kept in one application-wide store, so every screen gets the same instance.
 */
package com.xxxlin.core.activity;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class BaseActivity extends AppCompatActivity {
    /** Lives as long as the process: the application scope. */
    private static final ViewModelStore APPLICATION_STORE = new ViewModelStore();

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /** The application-scoped instance of cls, made on first use. */
    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> cls) {
        return new ViewModelProvider(APPLICATION_STORE,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(cls);
    }
}
