package unnamed

/** Close the preview. */
object FinishEvent : TemplatePreviewEvent
