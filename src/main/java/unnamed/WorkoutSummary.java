package unnamed;

import java.util.Date;
import java.util.Objects;

/**
 * A scheduled workout as the templates tab's header pages show it: its name, up to three exercise
 * lines, the day it is planned for and how that day stands.
 */
public final class WorkoutSummary {
    public final String id;
    public final String title;
    public final String subtitle;
    public final Date date;
    public final DayStatusType status;

    public WorkoutSummary(String id, String title, String subtitle, Date date, DayStatusType status) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkoutSummary)) return false;
        WorkoutSummary that = (WorkoutSummary) o;
        return id.equals(that.id) && Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(date, that.date) && status == that.status;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, subtitle, date, status);
    }

    @Override
    public String toString() {
        return "WorkoutSummary(id=" + id + ", title=" + title + ", date=" + date + ", status=" + status + ")";
    }
}
