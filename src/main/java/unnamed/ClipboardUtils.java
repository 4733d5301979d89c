package unnamed;

import android.content.Context;

import android.content.ClipboardManager;

import android.content.ClipData;

import android.icu.text.Transliterator;

/**
 * Static helpers in one class.
 */
public final class ClipboardUtils {

    /** Puts text on the clipboard. */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; the clip has no label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * The upper-case initials of the text's words, Chinese characters read as pinyin syllables:
     * "微信" gives "WX", "Music Player" gives "MP".
     */
    public static String getPinyinInitial(String text) {
        // Each Han character becomes its own space-separated syllable, so "微信" gives two initials;
        // Latin-ASCII strips tone marks.
        String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text).toUpperCase();
        StringBuilder initials = new StringBuilder();
        for (String word : latin.trim().split("\\s+")) {
            // Empty or all-blank text splits into one empty word, skipped here, giving "".
            if (!word.isEmpty()) {
                initials.append(word.charAt(0));
            }
        }
        return initials.toString();
    }
}
