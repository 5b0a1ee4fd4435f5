package unnamed

/** Ask for a new name for the routine, prefilled with name. */
class RenameRoutineEvent(@JvmField val name: String) : TemplatePreviewEvent
