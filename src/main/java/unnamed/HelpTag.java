package unnamed;

public final class HelpTag extends HelpTopic {
    /**
     * Each constant passes its name and two integer values straight to HelpTopic.
     */
    public static final HelpTag ABOUT_EXERCISES = new HelpTag("AboutExercises", 2132017712, 2132017711);
    public static final HelpTag CREATE_TEMPLATE = new HelpTag("CreateTemplate", 2132017713, 2132017714);
    public static final HelpTag DROP_SET_TAG = new HelpTag("DropSetTag", 2132017705, 2132017716);
    public static final HelpTag FAILURE_TAG = new HelpTag("FailureTag", 2132017707, 2132017719);
    public static final HelpTag STICKY_NOTES = new HelpTag("StickyNotes", 2132017709, 2132017721);
    public static final HelpTag WARMUP_TAG = new HelpTag("WarmupTag", 2132017710, 2132017722);

    public HelpTag(String str, int i, int i2) {
        super(str, i, i2);
    }
}
