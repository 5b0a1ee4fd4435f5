package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import io.sydarix.strong.ui.settings.StatisticsDateActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lambda that kind selects, holding the object it acts on. BaseActivity.onEvent takes one that
 * makes the tip dialog for the activity it is given. Kind 4 is StatisticsDateActivity's back press.
 * The callers don't show what the other kinds do, so each of them does nothing here.
 */
public final class ObserverCallback implements Function1 {
    public final Object target;
    public final byte kind;

    public ObserverCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        if (kind == 4) {
            // Saves the chosen day (the epoch when the switch is off, meaning no statistics date)
            // and closes the screen.
            StatisticsDateActivity activity = (StatisticsDateActivity) target;
            boolean enabled = ((SwitchCompat) activity.getBinding().enabled).isChecked();
            Date date = enabled ? activity.getCalendar().getTime() : new Date(0L);
            activity.getViewModel().saveStatisticsDate(date);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
