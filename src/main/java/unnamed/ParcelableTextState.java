/*
 * Holds many boxed values, where null marks one as unset, plus a few plain ints, and writes them
 * to an Android Parcel. The no-argument constructor fills defaults for alpha, maxWidth, minWidth,
 * padding and visible. writeToParcel lays the values out in a fixed order that any reader must
 * follow exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class ParcelableTextState implements Parcelable {
    /**
     * Reading is handed to an IndexedParcelCreator selected by its byte argument.
     */
    public static final Parcelable.Creator<ParcelableTextState> CREATOR = new IndexedParcelCreator((byte) 8);
    public Integer backgroundColor;
    public CharSequence contentDescription;
    public CharSequence hint;
    public Integer highlightColor;
    public Integer inputType;
    public Integer shadowColor;
    public int minWidth;
    public Integer strikeColor;
    public Integer lineHeight;
    public int maxWidth;
    public Integer letterSpacing;
    public Boolean autoCorrect;
    public Integer fontSize;
    public int size;
    public String text;
    public Integer fontWeight;
    public Boolean visible;
    public Locale locale;
    public Integer imeAction;
    public Integer underlineColor;
    public Integer textDirection;
    public Integer selectionStart;
    public int padding;
    public int position;
    public Integer spellCheck;
    public Integer composingEnd;
    public Integer selectionEnd;
    public Integer foregroundColor;
    public int alpha;
    public int flags;
    public Integer composingStart;

    public ParcelableTextState() {
        this.alpha = 255;
        this.maxWidth = -2;
        this.minWidth = -2;
        this.padding = -2;
        this.visible = true;
    }

    /**
     * Leaves every field at its Java default, unlike the no-argument constructor: alpha is 0,
     * maxWidth, minWidth and padding are 0 instead of -2, and visible is null.
     */
    public ParcelableTextState(int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the field, not the flags argument, which is ignored.
        out.writeInt(this.flags);
        // writeSerializable keeps null for unset boxed values, so a null Integer round-trips as
        // null rather than 0.
        out.writeSerializable(this.selectionStart);
        out.writeSerializable(this.selectionEnd);
        out.writeSerializable(this.composingStart);
        out.writeSerializable(this.composingEnd);
        out.writeSerializable(this.imeAction);
        out.writeSerializable(this.inputType);
        out.writeSerializable(this.textDirection);
        out.writeInt(this.alpha);
        out.writeString(this.text);
        out.writeInt(this.maxWidth);
        out.writeInt(this.minWidth);
        out.writeInt(this.padding);
        CharSequence contentDescription = this.contentDescription;
        // CharSequences are flattened to String via toString, so only their characters are
        // written; null stays null.
        out.writeString(contentDescription != null ? contentDescription.toString() : null);
        CharSequence hint = this.hint;
        out.writeString(hint != null ? hint.toString() : null);
        out.writeInt(this.position);
        out.writeSerializable(this.fontSize);
        out.writeSerializable(this.fontWeight);
        out.writeSerializable(this.letterSpacing);
        out.writeSerializable(this.lineHeight);
        out.writeSerializable(this.backgroundColor);
        out.writeSerializable(this.foregroundColor);
        out.writeSerializable(this.underlineColor);
        out.writeSerializable(this.highlightColor);
        out.writeSerializable(this.strikeColor);
        out.writeSerializable(this.shadowColor);
        out.writeSerializable(this.visible);
        out.writeSerializable(this.locale);
        out.writeSerializable(this.autoCorrect);
        out.writeSerializable(this.spellCheck);
    }
}
