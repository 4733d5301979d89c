package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/** The account's sign-ins as the server recorded them. */
public class LoginLogResp {
    private Integer code;
    private String msg;
    private List<DataDTO> data;

    /**
     * Integer, not int: this may return null, and comparing it with an int unboxes it and then
     * throws.
     */
    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /** One sign-in: the device, when (ms since the epoch) and how ("wx", "google", ...). */
    public static class DataDTO {
        private String device;
        private Long time;
        private String type;

        public String getDevice() {
            return device;
        }

        /**
         * Also boxed; check for null before unboxing to long.
         */
        public Long getTime() {
            return time;
        }

        public String getType() {
            return type;
        }
    }
}
