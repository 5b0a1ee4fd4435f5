/*
 * Shows a text in a view, bolding each match of the trimmed query with case ignored, or the plain
 * text when the query is null or blank.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Locale;

/** Shows a text with each match of a search query (case ignored) in bold. */
public final class TextHighlighter {
    private TextHighlighter() {
    }

    public static void highlight(TextView view, String text, String query) {
        if (query == null || query.trim().isEmpty()) {
            view.setText(text);
            return;
        }
        String needle = query.trim().toLowerCase(Locale.getDefault());
        // The lowercased copy is only searched; the spans go on the original text at the same
        // offsets.
        String haystack = text.toLowerCase(Locale.getDefault());
        SpannableString spannable = new SpannableString(text);
        int from = haystack.indexOf(needle);
        while (from >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), from, from + needle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so matches never overlap: "aaa" with query "aa"
            // bolds only 0 to 2.
            from = haystack.indexOf(needle, from + needle.length());
        }
        view.setText(spannable);
    }
}
