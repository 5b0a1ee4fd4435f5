package unnamed

/** Ask before deleting the shown routine. */
object DeleteRoutineEvent : TemplatePreviewEvent
