package unnamed;

/**
 * The template menu's share item (TaggedDispatcher kind 13, and the preview's TemplateAction kind 6):
 * the template, whether it is public now, and the write that makes it public (a LocalStore block)
 * for when it is not. The screen's event collector shares it (share in TemplateListCoroutine.kt).
 */
public final class ToggleAction implements TemplatePreviewEvent {
    public final String templateId;
    public final boolean isPublic;
    public final Object makePublic;

    public ToggleAction(String templateId, boolean isPublic, Object makePublic) {
        this.templateId = templateId;
        this.isPublic = isPublic;
        this.makePublic = makePublic;
    }
}
