package com.jalnezo.widget.mihoyo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import unnamed.ViewClickDispatcher;

import unnamed.RoleClickListener;
import unnamed.SwitchCallback;

/**
 * Picks one Genshin role of the miHoYo account (extra "cookie": the sign-in's cookie); it goes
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
        // "hk4e_cn" is the game_biz sent to the server. RpgChooseGameRoleActivity sends "hkrpg_cn"
        // through the same method.
        loadRoles(this, "hk4e_cn", closeTv, new SwitchCallback(26, this));
    }

    /**
     * Asks the miHoYo account server (setting "mihoyo.api.url") for the roles in game of the
     * account the "cookie" extra signs in, then shows them; the server's refusal is shown as a toast.
     */
    public static void loadRoles(BaseAppActivity activity, String game, View closeView, RoleClickListener click) {
        // The request runs off the main thread. The views are built only inside runOnUiThread
        // below.
        new Thread(() -> {
            try {
                // The path is appended to the base as is, so a base from the property must end
                // with a slash.
                URLConnection connection = new URL(System.getProperty("mihoyo.api.url", "https://api-takumi.mihoyo.com/")
                        + "binding/api/getUserGameRolesByCookie?game_biz=" + game).openConnection();
                connection.setRequestProperty("Cookie", activity.getIntent().getStringExtra("cookie"));
                JsonObject answer = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
                // A non-zero retcode shows the server's message, and no list is shown.
                if (answer.get("retcode").getAsInt() != 0) {
                    ToastUtils.show(answer.get("message").getAsString());
                    return;
                }
                GameRoleList roles = new Gson().fromJson(answer.get("data"), GameRoleList.class);
                // setContentView must run on the UI thread, not this worker.
                activity.runOnUiThread(() -> activity.setContentView(showRoles(activity, roles, closeView, click)));
            } catch (IOException e) {
                ToastUtils.show(e.toString());
            }
        }).start();
    }

    /** The roles under the close view, one tappable line a role. */
    public static LinearLayout showRoles(BaseAppActivity activity, GameRoleList roles, View closeView, RoleClickListener click) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // The close view goes first so it stays above the roles. It must have no parent yet, or
        // addView throws IllegalStateException.
        list.addView(closeView);
        for (int i = 0; i < roles.list.size(); i++) {
            GameRoleList.Role role = roles.list.get(i);
            // Copied so the click lambda gets its own position. The loop variable cannot be
            // captured.
            int position = i;
            TextView tv = new TextView(activity);
            // A role with nickname "A", level 60 and region_name "R" shows as "A  Lv.60  R".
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
        // Both role pickers return these same three extras.
        return new Intent().putExtra("game_uid", role.game_uid).putExtra("region", role.region).putExtra("nickname", role.nickname);
    }

    /** The close view: nothing picked. */
    public static void onViewClick(GenshinChooseGameRoleActivity activity, View view) {
        // Finishing without setResult returns RESULT_CANCELED to the caller.
        activity.finish();
    }
}
