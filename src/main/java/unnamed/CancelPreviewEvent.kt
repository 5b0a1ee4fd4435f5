package unnamed

/** A workout is in progress: ask before discarding it for this routine. */
object CancelPreviewEvent : TemplatePreviewEvent
