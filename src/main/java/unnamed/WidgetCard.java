package unnamed;

import java.util.List;

/**
 * One card of the add-widget sheet: its category, the chart it shows (reference), its two lines of
 * text and, for a group card, the cards it expands to (children). A card without children opens
 * directly (pinned); widgetType is the type number the sheet builds it with.
 */
public final class WidgetCard {
    public final CardCategory category;
    public final ExerciseReference reference;
    public final String title;
    public final String subtitle;
    public final List children;
    public final int widgetType;
    public final boolean pinned;
    public final ExerciseReference cardId;

    public WidgetCard(CardCategory category, ExerciseReference reference, String title, String subtitle, List children, int widgetType) {
        this.category = category;
        this.reference = reference;
        this.title = title;
        // The list layout is chosen from the subtitle's length, so a missing one is empty.
        this.subtitle = subtitle != null ? subtitle : "";
        this.children = children;
        this.widgetType = widgetType;
        this.pinned = children == null;
        this.cardId = reference;
    }
}
