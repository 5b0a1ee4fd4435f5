package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.math.BigDecimal;
import java.math.RoundingMode;

import io.sydarix.strong.util.formatters.DurationFormatter;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The base of small value classes, and the static helpers their merged class carries: the cell
 * value text of a set (parse and format), the default view model factories, a log warning and the
 * empty serializer array.
 * Weights are stored in kilograms and distances in kilometers; the text shows them in the unit the
 * preferences give for the exercise. Durations are seconds, shown as m:ss (h:mm:ss from an hour).
 */
public abstract class DataClassBase {
    /** The empty serializer array of generated serializers (kotlinx.serialization's), under its callers' names. */
    public static final KSerializer[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    public static final KSerializer[] EMPTY_ARRAY = EMPTY_SERIALIZERS;
    public static final KSerializer[] NO_SERIALIZERS = EMPTY_SERIALIZERS;
    public static final KSerializer[] CHILD_SERIALIZERS = EMPTY_SERIALIZERS;
    public static final KSerializer[] serializers = EMPTY_SERIALIZERS;
    /** The cumulative arc lengths (one per degree, 0..90) that ArcProgressCurve fills and reads while it builds its table. */
    public static final float[] ARC_LENGTHS = new float[91];

    /** The coroutine scope of a remembered holder (pager settling reads it). */
    public CoroutineScope scope;

    protected DataClassBase() {
    }

    public static ViewModelFactory createActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return ViewModelFactories.activityFactory(activity, delegate);
    }

    public static ViewModelFactory createFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ViewModelFactories.forFragment(fragment, delegate);
    }

    public static ViewModelFactory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ViewModelFactories.forFragment(fragment, delegate);
    }

    public static ViewModelFactory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ViewModelFactories.forFragment(fragment, delegate);
    }

    public static Integer parseIntOrNull(String text) {
        return text == null ? null : StringsKt.toIntOrNull(text);
    }

    public static void w(String tag, String message, Throwable throwable) {
        androidx.media3.common.util.Log.w(tag, message, throwable);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        androidx.media3.common.util.Log.w(tag, message, throwable);
    }

    public static void m0(String tag, String message) {
        androidx.media3.common.util.Log.w(tag, message);
    }

    /**
     * The value the text of a cell stands for, in the stored unit: seconds (Float) for durations,
     * kilograms for weights and kilometers for distances (Double), and the cell type's own parse
     * for the rest (reps as Integer). Empty or unreadable text gives null.
     */
    public static Object parseValue(ValueFormatter2 cellType, String text, UserPreferences preferences, ExerciseSource source) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        if (cellType instanceof DurationDefinition || cellType instanceof DurationOption) {
            // Text typed without separators ("125") reads as "1:25".
            Integer seconds = DurationFormatter.secondsFromTimeInput(DurationFormatter.formatTimeInput(text));
            return seconds == null ? null : Float.valueOf(seconds.floatValue());
        }
        String decimal = text.replace(',', '.');
        if (cellType instanceof BoundedSumFormula) {
            Double value = ((BoundedSumFormula) cellType).parseValue(decimal);
            if (value == null) {
                return null;
            }
            WeightUnit unit = (WeightUnit) preferences.get(WeightUnitKey.KEY, source);
            return unit.convert(value.doubleValue(), WeightUnit.KILOGRAMS);
        }
        if (cellType instanceof DistanceDefinition) {
            Double value = StringsKt.toDoubleOrNull(decimal);
            if (value == null) {
                return null;
            }
            DistanceUnit unit = (DistanceUnit) preferences.get(DistanceUnitKey.KEY, source);
            return unit.convert(value.doubleValue(), DistanceUnit.KILOMETERS);
        }
        return cellType.parseValue(decimal);
    }

    public static String formatValue(ValueFormatter2 cellType, Context context, UserPreferences preferences, ExerciseSource source, Object value) {
        return formatValue(cellType, context, preferences, source, value, false);
    }

    /**
     * The text of a stored cell value (see parseValue), without a unit label; null gives "".
     * Weights and distances keep at most two decimals and no trailing zeros; compact changes
     * nothing for these forms.
     */
    public static String formatValue(ValueFormatter2 cellType, Context context, UserPreferences preferences, ExerciseSource source, Object value, boolean compact) {
        if (!(value instanceof Number)) {
            return "";
        }
        Number number = (Number) value;
        if (cellType instanceof DurationDefinition || cellType instanceof DurationOption) {
            return DurationFormatter.stringFromSeconds(Math.round(number.floatValue()));
        }
        double shown = number.doubleValue();
        if (cellType instanceof BoundedSumFormula) {
            WeightUnit unit = (WeightUnit) preferences.get(WeightUnitKey.KEY, source);
            shown = WeightUnit.KILOGRAMS.convert(shown, unit);
        } else if (cellType instanceof DistanceDefinition) {
            DistanceUnit unit = (DistanceUnit) preferences.get(DistanceUnitKey.KEY, source);
            shown = DistanceUnit.KILOMETERS.convert(shown, unit);
        } else if (cellType instanceof RepsUnit) {
            return String.valueOf(number.intValue());
        }
        return new BigDecimal(String.valueOf(shown)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
