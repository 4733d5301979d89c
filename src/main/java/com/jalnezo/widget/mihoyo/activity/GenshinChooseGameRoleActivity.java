package com.jalnezo.widget.mihoyo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import unnamed.ViewClickDispatcher;

import unnamed.RoleClickListener;
import unnamed.SwitchCallback;

/**
 * Picks one Genshin role of the miHoYo account (extra "roles": the GameRoleList as JSON); it goes
 * back as RESULT_OK with extras "game_uid", "region" and "nickname". The close view cancels.
 */
public class GenshinChooseGameRoleActivity extends BaseAppActivity {
    public TextView closeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeTv = new TextView(this);
        closeTv.setText(android.R.string.cancel);
        closeTv.setOnClickListener(new ViewClickDispatcher(2, this));
        setContentView(showRoles(this, closeTv, new SwitchCallback(26, this)));
    }

    /** The role list of the intent's "roles" extra under the close view, one tappable line a role. */
    public static LinearLayout showRoles(BaseAppActivity activity, View closeView, RoleClickListener click) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(closeView);
        GameRoleList roles = new Gson().fromJson(activity.getIntent().getStringExtra("roles"), GameRoleList.class);
        for (int i = 0; i < roles.list.size(); i++) {
            GameRoleList.Role role = roles.list.get(i);
            int position = i;
            TextView tv = new TextView(activity);
            tv.setText(role.nickname + "  Lv." + role.level + "  " + role.region_name);
            tv.setOnClickListener(v -> click.onRoleClick(role, v, position));
            list.addView(tv);
        }
        return list;
    }

    /** The role is picked. */
    public static void onRoleClick(GenshinChooseGameRoleActivity activity, View view, GameRoleList.Role role, int position) {
        activity.setResult(RESULT_OK, roleResult(role));
        activity.finish();
    }

    public static Intent roleResult(GameRoleList.Role role) {
        return new Intent().putExtra("game_uid", role.game_uid).putExtra("region", role.region).putExtra("nickname", role.nickname);
    }

    /** The close view: nothing picked. */
    public static void onViewClick(GenshinChooseGameRoleActivity activity, View view) {
        activity.finish();
    }
}
