package com.jalnezo.comm.widget.global.app.bean;

/** The API server's plain answer: code 0 is success, anything else fails with msg. */
public class BaseResp {
    private int code;
    private String msg;

    /**
     * Check for 0 before trusting the rest; msg explains other codes.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
