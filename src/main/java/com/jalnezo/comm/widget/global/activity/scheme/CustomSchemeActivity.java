package com.jalnezo.comm.widget.global.activity.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.SchemeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an app link (scheme) in groups; "测试" opens it to try it, done sends it back as
 * RESULT_OK with extras "name" and "scheme".
 */
public class CustomSchemeActivity extends BaseAppActivity {
    public final List<SchemeGroup> groups = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
    }

    /** Scrolls to the index-th group (a header row plus its links per earlier group). */
    public static void onIndexSelected(CustomSchemeActivity activity, int index) {
        int position = 0;
        for (int i = 0; i < index; i++) {
            position += activity.groups.get(i).items.size() + 1;
        }
        ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    public static class SchemeGroup {
        public String name;
        public final List<Item> items = new ArrayList<>();
    }

    public static class Item {
        public final SchemeData.Scheme scheme;

        public Item(SchemeData.Scheme scheme) {
            this.scheme = scheme;
        }
    }

    /** "测试": opens the link so the user sees where it goes; the dialog stays. */
    public static class TestClickListener implements CommAlertDialog.ClickListener<View> {
        public final CustomSchemeActivity activity;
        public final SchemeData.Scheme scheme;

        public TestClickListener(CustomSchemeActivity activity, SchemeData.Scheme scheme) {
            this.activity = activity;
            this.scheme = scheme;
        }

        @Override
        public void onClick(CommAlertDialog dialog, View view) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme.uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Done: the link goes back to the caller. */
    public static class DoneClickListener implements CommAlertDialog.ClickListener<View> {
        public final CustomSchemeActivity activity;
        public final SchemeData.Scheme scheme;

        public DoneClickListener(CustomSchemeActivity activity, SchemeData.Scheme scheme) {
            this.activity = activity;
            this.scheme = scheme;
        }

        @Override
        public void onClick(CommAlertDialog dialog, View view) {
            dialog.dismiss();
            activity.setResult(RESULT_OK, new Intent().putExtra("name", scheme.name).putExtra("scheme", scheme.uri));
            activity.finishAndRemoveTask();
        }
    }
}
