package com.jalnezo.comm.widget.global.app.bean;

/** The published version record: its code and name, the change notes (Base64) and the download page. */
public class VersionMeta {
    private int versionCode;
    private String versionName;
    private String detail;
    private String url;

    /**
     * Compare this, not versionName, with the installed version code to tell whether it is newer.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }
}
