package com.jalnezo.comm.widget.global.app.bean;

/** The server's answer to the goods query; the purchase screen shows its data (PurchaseActivity.showGoods). */
public class GoodsListRespBody {
    /**
     * Unlike BaseResp, this keeps no code or msg, only the data.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /** The goods on offer. */
    public static class DataDTO {
    }
}
