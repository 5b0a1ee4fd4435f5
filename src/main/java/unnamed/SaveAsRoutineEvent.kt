package unnamed

/** Ask for a name and save the shown (shared) template as one of the user's routines. */
class SaveAsRoutineEvent(@JvmField val name: String) : TemplatePreviewEvent
