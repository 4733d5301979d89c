package com.jalnezo.widget.chat.feature;

import com.example.raccoon.dialogwidget.R;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import java.io.IOException;

import retrofit2.Response;
import unnamed.WidgetStyle;

/** The nickname the chat widget shows: the account's, which the server changes. */
public class ChatNickUpdateFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {

    /**
     * The server's answer to a nickname change: its body when HTTP 200 with code 0; a nonzero code
     * throws with the server's message, any other answer with the HTTP status.
     */
    public static BaseResp parseResponse(Response<BaseResp> response) throws IOException {
        BaseResp body = response.body();
        // A missing body counts as failure even with HTTP 200.
        if (response.code() != 200 || body == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        // Code 0 is success; otherwise the server's message becomes the exception text.
        if (body.getCode() != 0) {
            throw new IOException(body.getMsg());
        }
        return body;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.nickname);
        // With no account, the nickname stays empty.
        byte[] account = RaccoonComm.getAccount();
        String nick = "";
        if (account != null) {
            try {
                nick = PbData.AccountInfo.parseFrom(account).getStrUserNick();
            } catch (InvalidProtocolBufferException e) {
                nick = "";
            }
        }
        vb.button.setText(nick);
    }
}
