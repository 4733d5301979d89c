/*
 * Lists the Star Rail roles by calling the shared loadRoles with game "hkrpg_cn". A tapped role is
 * returned through the same extras the Genshin screen uses.
 */
package com.jalnezo.widget.mihoyo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import unnamed.ViewClickDispatcher;

import unnamed.SwitchCallback;

/** Picks one Star Rail (RPG) role, as GenshinChooseGameRoleActivity does for Genshin. */
public class RpgChooseGameRoleActivity extends BaseAppActivity {
    public TextView closeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeTv = new TextView(this);
        closeTv.setText(android.R.string.cancel);
        closeTv.setOnClickListener(new ViewClickDispatcher(4, this));
        // The cookie comes from this activity's "cookie" extra, which loadRoles reads from the
        // intent.
        GenshinChooseGameRoleActivity.loadRoles(this, "hkrpg_cn", closeTv, new SwitchCallback(28, this));
    }

    public static void onRoleClick(RpgChooseGameRoleActivity activity, View view, GameRoleList.Role role, int position) {
        // Uses the same extra names as the Genshin screen, so one result handler can read both.
        activity.setResult(RESULT_OK, GenshinChooseGameRoleActivity.roleResult(role));
        activity.finish();
    }

    public static void onViewClick(RpgChooseGameRoleActivity activity, View view) {
        // Finishes without setResult, so the caller gets RESULT_CANCELED.
        activity.finish();
    }
}
