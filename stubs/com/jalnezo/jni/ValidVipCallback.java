/*
 * Stand-in for the callback interface of the native account/VIP module (see RaccoonComm): the
 * answer to a VIP check, true when the account is VIP.
 */
package com.jalnezo.jni;

public interface ValidVipCallback {
    void callback(boolean isVip);
}
