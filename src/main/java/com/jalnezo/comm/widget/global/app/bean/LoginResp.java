package com.jalnezo.comm.widget.global.app.bean;

/** The server's answer to a sign-in: code, message and the signed-in account. */
public class LoginResp {
    private int code;
    private String msg;
    private DataDTO data;

    /**
     * A primitive, unlike LoginLogResp's boxed code, so it is never null.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /** The account: nickname, head pictures and dates (ms since the epoch; no VIP is 0). */
    public static class DataDTO {
        private String nick;
        private String wxHeadImgUrl;
        private String huaweiHeadImgUrl;
        private String googleHeadImgUrl;
        private long vipExpiryDate;
        private long registerDate;

        public String getNick() {
            return nick;
        }

        public String getWxHeadImgUrl() {
            return wxHeadImgUrl;
        }

        public String getHuaweiHeadImgUrl() {
            return huaweiHeadImgUrl;
        }

        public String getGoogleHeadImgUrl() {
            return googleHeadImgUrl;
        }

        /**
         * Ms since the epoch: a value below System.currentTimeMillis() is a VIP that has ended.
         */
        public long getVipExpiryDate() {
            return vipExpiryDate;
        }

        public long getRegisterDate() {
            return registerDate;
        }
    }
}
