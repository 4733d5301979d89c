package com.jalnezo.widget.todo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.TodoAllListPage;
import unnamed.TodoDayPage;

/**
 * A to-do widget's screen: the items of one day (extra "time"), or all its items with extra
 * "page" = "all"; the widget is named by "_widget_serial_id".
 */
public class TodoActivity extends AppCompatActivity {
    public static final String EXTRA_PAGE = "page";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the page, so adding here again would stack a
        // second one.
        if (savedInstanceState == null) {
            // Any other value, or none, opens the day page.
            boolean all = "all".equals(getIntent().getStringExtra(EXTRA_PAGE));
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, all ? new TodoAllListPage() : new TodoDayPage())
                    .commitNow();
        }
    }
}
