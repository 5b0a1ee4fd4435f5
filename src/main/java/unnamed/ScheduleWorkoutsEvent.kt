package unnamed

/** Open the scheduling dialog for the template with templateId. */
class ScheduleWorkoutsEvent(@JvmField val templateId: String) : TemplatePreviewEvent
