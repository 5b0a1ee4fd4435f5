package unnamed

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * The base of the app's home-screen widgets: a Glance widget receiver whose widget is
 * stateHolder. Updates, option changes and deletions run through the Glance receiver.
 */
abstract class AppWidgetUpdater : GlanceAppWidgetReceiver() {
    abstract val stateHolder: GlanceAppWidget

    override val glanceAppWidget: GlanceAppWidget
        get() = stateHolder
}
