package unnamed;

import android.util.Base64;

/** Base64 text to bytes. */
public final class Base64Util {
    /** Decodes standard Base64 (line breaks allowed); throws IllegalArgumentException on bad input. */
    public static byte[] decode(String text) {
        // URL_SAFE is not set, so '-' and '_' make the decode fail.
        return Base64.decode(text, Base64.DEFAULT);
    }
}
