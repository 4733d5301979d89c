package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import java.util.List;

/** The game roles of a miHoYo account, as its role list answers them. */
public class GameRoleList {
    public List<Role> list;

    /** One game role: its uid in the game, nickname, server region and level. */
    public static class Role {
        public String game_uid;
        public String nickname;
        public String region;
        public String region_name;
        public int level;
    }
}
