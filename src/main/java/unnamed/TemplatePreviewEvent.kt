package unnamed

/** A one-time event of the template preview (ExpandedTemplateViewModel.events), handled by ExpandedTemplateActivity. */
interface TemplatePreviewEvent
