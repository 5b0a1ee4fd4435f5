package unnamed;

import java.util.Date;

/** Told the date and time picked in a date-time picker (MultiTypeHolder2 passes it to the workout-time dialog). */
public interface Listener {
    void h(Date newTime);
}
