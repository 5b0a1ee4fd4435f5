package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobKt;

/**
 * Small helpers shared by views, adapters and coroutines.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** dp in pixels of the device's display. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toPixels(float dp) {
        return dpToPx(dp);
    }

    /** A note field: wrapping sentence text with a Done key in place of the new-line key. */
    public static void setupEditText(EditText editText) {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    /** Whole days from start to end; 0 when end is before start. */
    public static int daysBetween(Date start, Date end) {
        long millis = end.getTime() - start.getTime();
        return millis <= 0 ? 0 : (int) TimeUnit.MILLISECONDS.toDays(millis);
    }

    /** False once the context's job is cancelled or done; a context without a job is active. */
    public static boolean isActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        ExceptionsKt.addSuppressed(error, suppressed);
    }

    /**
     * Index of key in the first size entries of the ascending keys, or -(insertion point) - 1
     * when it is absent.
     */
    public static int binarySearch(int size, int key, int[] keys) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = keys[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /** The app's default preferences file. */
    public static SharedPreferences getPreferences(Context context) {
        return DefaultPreferences.get(context);
    }
}
