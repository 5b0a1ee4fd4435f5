/*
 * Turns a DayStatusType into resource ids through two switches. Callers receive ids, not drawables
 * or colours, and must resolve them themselves.
 */
package unnamed;

import io.sydarix.strong.R;

/** The icon and colour a day's workout status is shown with (workout headers and calendar days). */
public final class StatusStyles {
    private StatusStyles() {
    }

    public static int getIconRes(DayStatusType status) {
        // A null status throws NullPointerException, as any switch on a null enum does.
        switch (status) {
            case COMPLETE:
                return R.drawable.ic_toast_check;
            case INCOMPLETE:
                return R.drawable.ic_clock_black_24dp;
            // Every status other than COMPLETE and INCOMPLETE, DUE included, gets the calendar
            // icon.
            default:
                return R.drawable.material_ic_calendar_black_24dp;
        }
    }

    public static int getColorRes(DayStatusType status) {
        switch (status) {
            case COMPLETE:
                return R.color.green;
            case INCOMPLETE:
                return R.color.strong2__red_100;
            case DUE:
                return R.color.strong2__blue_100;
            default:
                return R.color.strong2__grey_100;
        }
    }
}
