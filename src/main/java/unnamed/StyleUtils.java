package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import java.util.Locale;

/** Theme colours and search highlighting. */
public final class StyleUtils {

    /** The colour the context's theme gives the attribute. */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows references to the final value. If the attribute is missing, data
        // keeps the default 0 of a new TypedValue.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** The text with each match of keyword (case ignored) in color. */
    public static CharSequence highlight(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        // Lowercasing both strings in Locale.ROOT makes the match ignore case the same way on
        // every device locale.
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        // The search resumes after each match, so matches never overlap. For example, "aaa" with
        // the keyword "aa" colours only the first two letters.
        for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
