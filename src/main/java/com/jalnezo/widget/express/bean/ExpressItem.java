package com.jalnezo.widget.express.bean;

/** One parcel of the express list widget: its tracking number and the user's remark. */
public class ExpressItem {
    private String id;
    private String remark;
    private String num;

    public String getId() {
        return id;
    }

    /**
     * Setters return this so a parcel can be built in one chain.
     */
    public ExpressItem setId(String id) {
        this.id = id;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public ExpressItem setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getNum() {
        return num;
    }

    public ExpressItem setNum(String num) {
        this.num = num;
        return this;
    }
}
