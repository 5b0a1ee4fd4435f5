/*
 * Bundles static helpers that build an exception message from their arguments and throw it,
 * together with an instance that implements several unrelated callback interfaces. The
 * constructor's byte is read only by apply, onEvent and onApplyWindowInsets to pick a branch; the
 * other interface methods ignore it. Every static helper throws on each call and never returns
 * normally, so a caller can use one as the final step of a failing path.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.common.base.Function;

import java.util.concurrent.ExecutorService;

import kotlinx.serialization.SerializationException;

// The kind byte selects which behaviour each interface method performs.
public final class ThrowingHelper implements Checkable2, EventConsumer, OnApplyWindowInsetsListener, Function, CodecScorer, Id3Decoder.FramePredicate, ValueConsumer, ExtractorsFactory {
    /**
     * Fixed at construction; values not matched by a switch fall to that method's default branch.
     */
    public final byte kind;

    public ThrowingHelper(byte b) {
        this.kind = b;
    }

    /**
     * Appends value, arg2 and arg3 to the prefix with no separators, so prefix "n=", 5, "a", "b"
     * gives the message "n=5ab".
     */
    public static void throwIllegalArgumentDetails(String prefix, int value, Object arg2, Object arg3) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(value);
        stringBuilder.append(arg2);
        stringBuilder.append(arg3);
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    public static void throwIllegalArgumentFiveDetails(String prefix, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(arg2);
        stringBuilder.append(arg3);
        stringBuilder.append(arg4);
        stringBuilder.append(arg5);
        stringBuilder.append(arg6);
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    /**
     * String concatenation turns a null argument into the text null rather than failing.
     */
    public static void throwIllegalArgumentPair(Object arg1, Object arg2) {
        throw new IllegalArgumentException("" + arg1 + arg2);
    }

    /**
     * Writes into the caller's builder, so that builder has been changed by the time the exception
     * propagates.
     */
    public static void throwIllegalArgumentPath(StringBuilder builder, Object arg2, Object arg3) {
        builder.append('/');
        builder.append(arg2);
        builder.append(' ');
        builder.append(arg3);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalArgumentWithPrefix(int value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void throwIllegalStateDescribed(String prefix, Object arg2, Object arg3, Object arg4) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(arg2);
        stringBuilder.append(arg3);
        stringBuilder.append(arg4);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void throwIllegalStateDetails(String prefix, Object arg2, Object arg3, Object arg4) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(arg2);
        stringBuilder.append(arg3);
        stringBuilder.append(arg4);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void throwIllegalStateFormatted(String prefix, Object arg2, Object arg3, Object arg4) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(arg2);
        stringBuilder.append(arg3);
        stringBuilder.append(arg4);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void throwIllegalStateFourDetails(String prefix, Object arg2, Object arg3, Object arg4, Object arg5) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(arg2);
        stringBuilder.append(arg3);
        stringBuilder.append(arg4);
        stringBuilder.append(arg5);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalStateWithMessage(Object arg1, Object arg2, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(arg1).append(arg2).toString());
    }

    /**
     * Like throwIllegalArgumentPath, this appends to the caller's builder before throwing.
     */
    public static void throwIndexOutOfBounds(int i, StringBuilder stringBuilder) {
        stringBuilder.append(i);
        throw new IndexOutOfBoundsException(stringBuilder.toString());
    }

    public static void throwSerializationError(String message) {
        throw new SerializationException(message);
    }

    /**
     * With index 2 and value x, the message reads "Source subfield 2 is present but null: x".
     */
    public static void throwSubfieldNull(int index, Object value) {
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + value);
    }

    /**
     * Builds a new array with a single MP4 extractor on every call, with subtitle parsing
     * unsupported and flag value 16.
     */
    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 16)};
    }

    /**
     * The consumed value must be an ExecutorService; shutdown stops it from accepting new tasks
     * but lets tasks already submitted run.
     */
    @Override
    public void accept(Object object) {
        ((ExecutorService) object).shutdown();
    }

    @Override
    public Object apply(Object object) {
        // Kind 13 returns the holder's start, kind 14 its end, and every other kind converts the
        // source's item list.
        return switch (this.kind) {
            case 13 -> ((TimestampHolder) object).start;
            case 14 -> ((TimestampHolder) object).end;
            // Lists.transform yields a lazy view, so the copy into an ImmutableList runs the
            // ItemMapper over every item once and detaches the result from later changes to the
            // state.
            default -> com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(((ItemStateSource) object).getState().items, new ItemMapper((byte) 7)));
        };
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    /**
     * Gives 1 to codecs whose names start with either fixed prefix and 0 to all others; no other
     * score is returned.
     */
    @Override
    public int score(Object object) {
        String string = ((MediaCodecInfo) object).name;
        return string.startsWith("OMX.google") || string.startsWith("c2.android") ? 1 : 0;
    }

    @Override
    public void onEvent(Object object) {
        // Every branch does the same thing: it throws NullPointerException if the Boolean is null
        // and otherwise does nothing.
        byte b = this.kind;
        Boolean value = (Boolean) object;
        switch (b) {
            case 3: {
                value.getClass();
                return;
            }
            case 6: {
                value.getClass();
                return;
            }
            default: {
                value.getClass();
                return;
            }
        }
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // True when the second, third and fourth values equal one of two fixed triples and either
        // the fifth value matches that triple's expected value or the first value is 2; for
        // example i=2, i2=67, i3=79, i4=77 is true for any i5.
        return i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2) || i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Each branch sets padding from one insets type mask and returns the insets unchanged, so
        // they stay available to other listeners.
        switch (this.kind) {
            case 4: {
                view.getClass();
                Insets insets = windowInsets.getInsets(9);
                insets.getClass();
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 5: {
                view.getClass();
                Insets insets = windowInsets.getInsets(2);
                insets.getClass();
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 7: {
                view.getClass();
                Insets insets = windowInsets.getInsets(2);
                insets.getClass();
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
                return windowInsets;
            }
            // Unlike the other branches, kind 10 does no null checks on the view or the insets.
            case 10: {
                Insets insets = windowInsets.getInsets(1);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            // Uses insets regardless of visibility for mask 519 and keeps the view's current
            // bottom padding.
            default: {
                view.getClass();
                Insets insets = windowInsets.getInsetsIgnoringVisibility(519);
                insets.getClass();
                view.setPadding(insets.left, insets.top, insets.right, view.getPaddingBottom());
                return windowInsets;
            }
        }
    }
}
