package unnamed;

import android.content.Context;

import com.jalnezo.jni.RaccoonComm;

/**
 * The VIP data of the session, which RaccoonComm.validVip checks.
 */
public final class VipUtils {

    /** The signed-in account's data, or null when signed out. */
    public static Object getVipData(Context context) {
        return RaccoonComm.getAccount();
    }
}
