/*
 * Shows the weather cities saved as newline-joined text under "cities" in the private "weather"
 * preferences. A tap returns that city and finishes. A long tap records it in selectedCity and
 * opens a delete dialog. onDeleteCityDialogClick removes that city, writes the remaining list back
 * and rebuilds the rows.
 */
package com.jalnezo.widget.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionDispatcher;

/**
 * The weather cities kept by the app (preferences "weather", "cities", one a line): a tap picks one
 * (RESULT_OK with extra "city"), a long tap offers to delete it.
 */
public class WeatherCityActivity extends BaseAppActivity {
    public final List<String> cities = new ArrayList<>();
    public String selectedCity;
    public LinearLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unset key gives "". Its split yields one empty string, which the filter below drops.
        // Likewise "A\n\nB" loads as A and B.
        String saved = getSharedPreferences("weather", Context.MODE_PRIVATE).getString("cities", "");
        for (String city : Arrays.asList(saved.split("\n"))) {
            if (!city.isEmpty()) {
                cities.add(city);
            }
        }
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(listLayout);
        showCities();
    }

    public void showCities() {
        listLayout.removeAllViews();
        for (String city : cities) {
            TextView tv = new TextView(this);
            tv.setText(city);
            tv.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().putExtra("city", city));
                finish();
            });
            tv.setOnLongClickListener(v -> {
                // Shared state: the delete callback reads this field, so it must be set before the
                // dialog shows.
                selectedCity = city;
                new CommAlertDialog(this, true)
                        .setTitle(city)
                        .setFirstBtn(R.string.delete, new ActionDispatcher(15, this))
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                        .show();
                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                return true;
            });
            listLayout.addView(tv);
        }
    }

    /** Confirm of deleting the long-tapped city. */
    public static void onDeleteCityDialogClick(WeatherCityActivity activity, CommAlertDialog dialog, TextView view) {
        // remove(Object) drops only the first equal string. A city saved twice still appears once
        // afterwards.
        activity.cities.remove(activity.selectedCity);
        // An empty list joins to "", which loads back as no cities. apply() writes asynchronously.
        activity.getSharedPreferences("weather", Context.MODE_PRIVATE).edit()
                .putString("cities", String.join("\n", activity.cities)).apply();
        activity.showCities();
        dialog.dismiss();
    }
}
