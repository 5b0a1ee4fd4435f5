/*
 * Wraps a font-retrieval callback. On success it first applies the typeface to the stored paint
 * through the text style spec, then passes the result on to the delegate. A failure goes straight
 * to the delegate with its code.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends CandidateComparator {
    public final Context context;
    public final TextStyleSpec fontLoader;
    public final TextPaint paint;
    public final CandidateComparator delegate;

    public FontCallbackWrapper(TextStyleSpec textStyleSpec, Context context, TextPaint textPaint, CandidateComparator romanTypeface) {
        this.fontLoader = textStyleSpec;
        this.context = context;
        this.paint = textPaint;
        this.delegate = romanTypeface;
    }

    @Override // unnamed.CandidateComparator
    public final void onFontRetrievalFailed(int i) {
        this.delegate.onFontRetrievalFailed(i);
    }

    @Override // unnamed.CandidateComparator
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        // The paint is updated before the delegate is called, so the delegate already sees the
        // paint with the new typeface.
        this.fontLoader.applyToPaint(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, z);
    }
}
