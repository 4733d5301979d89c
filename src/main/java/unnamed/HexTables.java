package unnamed;

/**
 * Glide's hex tables for SHA-256 keys (private in its Util): the lower-case digits and one shared
 * 64-char buffer, which callers fill under its lock.
 */
public final class HexTables {

    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    /**
     * 64 chars holds two hex digits for each of SHA-256's 32 bytes. Fill it only under its lock.
     */
    public static final char[] hexBuffer = new char[64];
}
