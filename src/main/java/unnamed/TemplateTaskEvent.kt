package unnamed

/** Run the activity's task on the template (SuspendTaskLambda kind 16). */
class TemplateTaskEvent(@JvmField val template: Workout) : TemplatePreviewEvent
