/*
 * Shows one centered text view with the app name and, on the next line, the installed version name
 * read from the package manager.
 */
package com.example.raccoon.dialogwidget.app.activity.other;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

/** The about screen: the app's name and version. */
public class AboutActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        String version;
        try {
            // Flags 0 ask for the basic package info only, which holds versionName.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed while it runs, so this checked case is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        text.setText(getString(R.string.app_name) + "\n" + getString(R.string.cur_version_format, version));
        setContentView(text);
    }
}
