/*
 * Gates every call on EmojiSupport.isConfigured(). When it is false, filters and transformation
 * methods pass through unchanged, setAllCaps does nothing and setEnabled only records the flag;
 * when it is true, each call goes to the EmojiHelperImpl. isEnabled always reads the helper's
 * flag.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class SkippingEmojiHelper extends AbstractTextViewCompat {

    public final EmojiHelperImpl helper;

    public SkippingEmojiHelper(TextView textView) {
        super();
        // The helper is built at construction whether or not emoji support is configured.
        this.helper = new EmojiHelperImpl(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        return !EmojiSupport.isConfigured() ? filters : this.helper.getFilters(filters);
    }

    @Override
    public final boolean isEnabled() {
        return this.helper.enabled;
    }

    @Override
    public final void setAllCaps(boolean enabled) {
        if (!EmojiSupport.isConfigured()) {
            return;
        }
        this.helper.setAllCaps(enabled);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Writes the field directly instead of calling helper.setEnabled, so the flag is kept and
        // isEnabled reports it.
        if (!EmojiSupport.isConfigured()) {
            EmojiHelperImpl helper = this.helper;
            helper.enabled = enabled;
        } else {
            this.helper.setEnabled(enabled);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return !EmojiSupport.isConfigured() ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
    }
}
