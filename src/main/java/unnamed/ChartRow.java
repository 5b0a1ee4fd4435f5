package unnamed;

import java.util.List;

/**
 * A chart row: one value per day over days days, its title, the top of its scale and the goal
 * lines drawn across it.
 */
public final class ChartRow {
    public final int days;
    public final List values;
    public final String title;
    public final double maxValue;
    public final List goals;

    public ChartRow(int days, List values, String title, double maxValue, List goals) {
        this.days = days;
        this.values = values;
        this.title = title;
        this.maxValue = maxValue;
        this.goals = goals;
    }
}
