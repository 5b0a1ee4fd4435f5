/*
 * Bundles several unrelated callbacks in one class, plus static helpers that only build and throw
 * exceptions. The byte kind, fixed at construction, picks the branch in onFailure and
 * createExtractors; the other callbacks act the same for every instance. Method c takes entries
 * whose w field is "http" and adds the user agent and response details from the OkHttp objects in
 * the hint. The other callbacks log wear-auth failures, turn window insets into view padding,
 * build media extractors and map a TrackGroup to its type.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.TsExtractor;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.NoSuchElementException;

import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public final class Checks implements OnApplyWindowInsetsListener, io.sentry.h6, ValueMapper, ExtractorsFactory, IntSink, OnFailureListener, IntCallback2 {
    /**
     * Shared instances for kinds 8 to 12, which match neither case 14 nor case 26, so they always
     * take the default branches.
     */
    public static final Checks KIND_8 = new Checks((byte) 8);
    public static final Checks KIND_9 = new Checks((byte) 9);
    public static final Checks KIND_10 = new Checks((byte) 10);
    public static final Checks KIND_11 = new Checks((byte) 11);
    public static final Checks KIND_12 = new Checks((byte) 12);
    /**
     * Read by the switches in onFailure and createExtractors. It is set once and never changes.
     */
    public final byte kind;

    public Checks(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            // Kind 26 logs a failed clear as a warning. Every other kind logs a failed send as an
            // error.
            case 26:
                Timber.w(exc, "Could not clear the pending wear auth request");
                return;
            default:
                Timber.e(exc, "Wear auth data send failed");
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // These getClass() calls serve as null checks: a null view or insets value throws
        // NullPointerException before any padding changes.
        view.getClass();
        // The mask 519 selects which inset types are merged into one Insets value.
        Insets edgeInsets = insets.getInsets(519);
        edgeInsets.getClass();
        // Replaces any padding the view already had on all four sides. Insets are returned
        // unconsumed, so child views still receive them.
        view.setPadding(edgeInsets.left, edgeInsets.top, edgeInsets.right, edgeInsets.bottom);
        return insets;
    }

    /**
     * Ignores every value it receives.
     */
    @Override
    public final void onIntValue(int i) {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kind 14 gets one single-program TS extractor with a zero timestamp offset. Every other
        // kind gets a single MP3 extractor.
        switch (this.kind) {
            case 14: {
                TimestampAdjuster offset = new TimestampAdjuster(0L);
                DefaultTsPayloadReaderFactory payloadReaderFactory = new DefaultTsPayloadReaderFactory();
                // UNSUPPORTED supplies no subtitle parser during extraction.
                SubtitleParser.Factory parser = SubtitleParser.Factory.UNSUPPORTED;
                return new Extractor[]{new TsExtractor(1, 0, parser, offset, payloadReaderFactory, TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES)};
            }
            default:
                // Builds a new array and extractor on each call, so no two extractions share a
                // stateful extractor.
                return new Extractor[]{new Mp3Extractor()};
        }
    }

    @Override
    public final io.sentry.g c(io.sentry.g entry, io.sentry.p0 hint) throws IOException {
        entry.getClass();
        // Entries of any other type pass through untouched.
        if (Objects2.areEqual(entry.w, "http")) {
            // A missing request hint throws NullPointerException, and a value of another type
            // throws ClassCastException.
            Object requestObject = hint.b("okHttp:request");
            requestObject.getClass();
            Request request = (Request) requestObject;
            Response response = (Response) hint.b("okHttp:response");
            if (response != null) {
                Request responseRequest = response.request();
                if (responseRequest != null) {
                    // Read from the request held by the response, not from the hint's request.
                    String userAgent = responseRequest.header("User-Agent");
                    if (userAgent != null) {
                        entry.d(userAgent, "user_agent");
                    }
                }
            }
            if (response == null) {
                entry.d("null", "response");
            } else if (!Objects2.areEqual(request.method(), "GET") && response.code() == 400) {
                // Copies at most 1024 bytes without consuming the response body. A longer JSON
                // body is cut off, usually fails to parse and is then stored as raw text.
                String body = response.peekBody(1024L).string();
                Object raw = body;
                Object parsed = null;
                // Attach the parsed JSON body when possible, the raw text otherwise
                try {
                    Gson mapper = JsonProvider.getConverter();
                    // Parses into generic Gson structures. An empty body or a JSON null literal
                    // also leaves parsed null, so the raw text is stored.
                    parsed = mapper.fromJson(body, TypeToken.get(Object.class));
                } catch (Exception e) {
                }
                entry.d(parsed != null ? parsed : raw, "response");
            }
        }
        // The same entry object is returned, changed in place.
        return entry;
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException for anything but a TrackGroup.
        return ((TrackGroup) obj).type;
    }

    /**
     * Returns value when it is zero or more; a negative value throws IllegalArgumentException
     * naming the argument.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** A failed requirement: throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwFailedWrite(int i, int i2) {
        // The int is printed as a char, so passing 65 and 3 gives "Failed writing A at index 3".
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + i2);
    }

    public static void throwUtf8LengthOverflow(long j) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + j);
    }

    /**
     * Takes the index first and the character second, the reverse of throwFailedWrite.
     */
    public static void throwFailedWriteAtLongIndex(long j, int i) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + j);
    }

    public static void throwIllegalArgumentPair(Object obj, Object obj2, String str) {
        // Joins the parts with no separators: str "bad: " with 1 and 2 gives "bad: 12".
        throw new IllegalArgumentException(str + obj + obj2);
    }

    public static void throwIllegalState(Object obj, String str) {
        // The prefix str comes first in the message, although it is the second parameter.
        throw new IllegalStateException(str + obj);
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwIllegalArgumentTriple(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    public static void throwIllegalArgumentQuad(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + obj4);
    }

    public static void throwJsonSyntax(StringBuilder sb, Object obj, Throwable th) {
        // Modifies the caller's builder before throwing, and keeps th as the cause.
        sb.append(obj);
        throw new JsonSyntaxException(sb.toString(), th);
    }

    public static void throwFailedWriteAtIndex(int i, int i2) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + i2);
    }

    public static void throwUnsupported(Object obj, String str) {
        throw new UnsupportedOperationException(str + obj);
    }
}
