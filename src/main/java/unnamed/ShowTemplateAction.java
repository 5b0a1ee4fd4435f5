package unnamed;

/**
 * Asks the templates screen to show the template with this id (its template menu's show item,
 * TaggedDispatcher kind 13). No collector of the screen's events handles it yet.
 */
public final class ShowTemplateAction {
    public final String templateId;

    public ShowTemplateAction(String templateId) {
        this.templateId = templateId;
    }
}
