package unnamed;

/**
 * The template menu's share item (TaggedDispatcher kind 13): the template, whether it is public
 * now, and the write that makes it public (a LocalStore block) for when it is not. No collector
 * of the screen's events handles it yet.
 */
public final class ToggleAction {
    public final String templateId;
    public final boolean isPublic;
    public final Object makePublic;

    public ToggleAction(String templateId, boolean isPublic, Object makePublic) {
        this.templateId = templateId;
        this.isPublic = isPublic;
        this.makePublic = makePublic;
    }
}
