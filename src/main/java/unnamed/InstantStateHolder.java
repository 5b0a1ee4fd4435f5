package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceId;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetKt;
import androidx.glance.text.TextKt;

import io.sydarix.strong.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The workouts-per-week home-screen widget's Glance content. Written in Java because the content
 * must be a compose-compiled lambda (Function2 of Composer and changed flags).
 */
public final class InstantStateHolder extends GlanceAppWidget {
    @Override
    public Object provideGlance(Context context, GlanceId id, Continuation<? super Unit> continuation) {
        final String title = context.getString(R.string.widgets__workouts_per_week_title);
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            // Defaults 4 | 8: the text style and maxLines are not supplied.
            TextKt.Text(title, GlanceModifier.Companion, null, 0, composer, 0, 12);
            return Unit.INSTANCE;
        };
        return GlanceAppWidgetKt.provideContent(this, content, continuation);
    }
}
