package unnamed

/** Tell the user the template was saved, then close the preview. */
object FinishWithMessageEvent : TemplatePreviewEvent
