/*
 * Picks the Star Rail role. It launches RpgChooseGameRoleActivity with the stored miHoYo cookie
 * and hands the result to ResultDispatcher 11. The button shows the name stored under
 * "rpg_game_role_name".
 */
package com.jalnezo.widget.mihoyo.feature;

import android.content.Intent;
import android.view.View;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity;

import unnamed.ResultDispatcher;
import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/** The game role whose notes the widget shows, by its name under "rpg_game_role_name". */
public class RpgGameRolesFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "rpg_game_role_name";

    /** Opens the role list of the signed-in account; the picked role comes back (ResultDispatcher 11). */
    public static void onRolesClick(RpgGameRolesFeature feature, View view) {
        // Passes the cookie stored by MihoyoLoginFeature; when not signed in it is "", and the
        // role request carries an empty Cookie header.
        feature.getSuperFragment().launchForResult(new Intent(feature.getContext(), RpgChooseGameRoleActivity.class)
                .putExtra("cookie", (String) feature.getStyle().getVal("", String.class, MihoyoLoginFeature.KEY)),
                new ResultDispatcher(11, feature));
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_game_role);
        vb.button.setOnClickListener(new ViewClickDispatcher(6, this));
        // Empty until a role has been picked.
        vb.button.setText((String) style.getVal("", String.class, KEY));
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        // Re-running onInit refreshes the name after the picked role is stored.
        onInit(style);
    }
}
