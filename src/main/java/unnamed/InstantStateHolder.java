package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceId;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetKt;
import androidx.glance.text.TextKt;

import dagger.hilt.android.EntryPointAccessors;

import io.sydarix.strong.R;
import io.sydarix.strong.os_widgets.WorkoutPerWeekWidget;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The workouts-per-week home-screen widget's Glance content: its title and the user's finished
 * workouts in each of the last eight weeks (oldest first, each week by its first day), read through
 * the widget's entry point as the profile's workouts-per-week card counts them. Written in Java
 * because the content must be a compose-compiled lambda (Function2 of Composer and changed flags).
 */
public final class InstantStateHolder extends GlanceAppWidget {
    @Override
    public Object provideGlance(Context context, GlanceId id, Continuation<? super Unit> continuation) {
        ProfileRepository profile = EntryPointAccessors.fromApplication(context, WorkoutPerWeekWidget.WidgetEntryPoint.class).profileRepository();
        Map counts = profile.workoutsPerWeek(8);
        StringBuilder text = new StringBuilder(context.getString(R.string.widgets__workouts_per_week_title));
        Calendar week = CalendarUtils.createCalendar(profile.getFirstWeekday());
        week.add(Calendar.WEEK_OF_YEAR, -8);
        for (int i = 0; i < 8; i++) {
            week.add(Calendar.WEEK_OF_YEAR, 1);
            week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());
            Integer count = (Integer) counts.get(DateKeys.weekKey(week));
            int workouts = count != null ? count : 0;
            text.append('\n').append(DateFormat.getDateInstance(DateFormat.MEDIUM).format(week.getTime())).append(": ")
                    .append(context.getResources().getQuantityString(R.plurals.all__number_of_workouts, workouts, workouts));
        }
        final String shown = text.toString();
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            // Defaults 4 | 8: the text style and maxLines are not supplied.
            TextKt.Text(shown, GlanceModifier.Companion, null, 0, composer, 0, 12);
            return Unit.INSTANCE;
        };
        return GlanceAppWidgetKt.provideContent(this, content, continuation);
    }
}
