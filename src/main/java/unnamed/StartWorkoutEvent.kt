package unnamed

/** Start a workout from the routine with routineId (the preview then closes). */
class StartWorkoutEvent(@JvmField val routineId: String) : TemplatePreviewEvent
