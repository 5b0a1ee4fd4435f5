/*
 * Wraps another TransformationMethod: displayed text first gets the wrapped transformation, then
 * EmojiCompat emoji processing once EmojiCompat has finished loading. Focus changes are forwarded
 * only to the wrapped method.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class CaseTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public CaseTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Layout editor previews get the text untouched, skipping both the delegate and
        // EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Load state 1 is EmojiCompat's loaded state; before loading completes, after a failure,
        // or for null text, the delegate's result is returned as is.
        if (charSequence != null && androidx.emoji2.text.EmojiCompat.get().getLoadState() == 1) {
            androidx.emoji2.text.EmojiCompat emojiSupport = androidx.emoji2.text.EmojiCompat.get();
            return emojiSupport.process(charSequence, 0, charSequence.length()); // start, end; the default replace strategy (0)
        }
        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
