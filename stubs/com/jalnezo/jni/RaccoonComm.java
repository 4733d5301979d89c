/*
 * Stand-in for the native account/VIP module (a JNI library that is not available here).
 * It keeps the signed-in account in memory. Nobody is signed in until a login flow stores an
 * account, and VIP is never granted here: only a test's own call to setVip() turns it on.
 */
package com.jalnezo.jni;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jalnezo.proto.PbData;

public final class RaccoonComm {
    private static byte[] account;
    private static boolean vip;

    private RaccoonComm() {
    }

    /** The signed-in account, serialized as PbData.AccountInfo, or null when signed out. */
    public static byte[] getAccount() {
        return account;
    }

    /** Stores the account a login returned; null signs out. */
    public static void setAccount(byte[] bytes) {
        account = bytes;
        if (bytes == null) {
            vip = false;
        }
    }

    /** Sets the nickname of the stored account (after the server took it). */
    public static void updateNick(String nick) {
        try {
            PbData.AccountInfo info = PbData.AccountInfo.parseFrom(account);
            account = PbData.AccountInfo.newBuilder().setStrUserNick(nick)
                    .setStrWxHeadImgUrl(info.getStrWxHeadImgUrl())
                    .setStrHuaweiHeadImgUrl(info.getStrHuaweiHeadImgUrl())
                    .setStrGoogleHeadImgUrl(info.getStrGoogleHeadImgUrl())
                    .setInt64VipExpiryDate(info.getInt64VipExpiryDate())
                    .setInt64RegisterDate(info.getInt64RegisterDate())
                    .build().toByteArray();
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isLogin() {
        return account != null;
    }

    public static boolean isVip() {
        return isLogin() && vip;
    }

    /** Whether the VIP data of the current session is valid. */
    public static boolean validVip(Object vipData) {
        return vipData != null && isVip();
    }

    /** For tests only: the module's VIP answer. */
    public static void setVip(boolean value) {
        vip = value;
    }
}
