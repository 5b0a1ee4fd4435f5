package unnamed;

/** Shows an exercise's instruction media; UiActionDispatcher 1 hands it the media URL. */
public final class InstructionsHelper {
    public String mediaUrl;

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
