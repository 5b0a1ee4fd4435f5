package unnamed

/** A result for the activity (ExpandedTemplateActivity.handleResult), such as an error to show. */
class ResultEvent(@JvmField val result: Any?) : TemplatePreviewEvent
