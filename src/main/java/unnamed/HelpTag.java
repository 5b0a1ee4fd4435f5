/*
 * Fixed set of help topics, each with a key string plus title and text string resources, passed to
 * HelpTopic.
 */
package unnamed;

import io.sydarix.strong.R;

public final class HelpTag extends HelpTopic {
    public static final HelpTag ABOUT_EXERCISES = new HelpTag("AboutExercises", R.string.help__about_exercises_title, R.string.help__about_exercises_text);
    public static final HelpTag CREATE_TEMPLATE = new HelpTag("CreateTemplate", R.string.help__create_template_title, R.string.help__create_template_text);
    public static final HelpTag DROP_SET_TAG = new HelpTag("DropSetTag", R.string.help__drop_set_tag_title, R.string.help__drop_set_tag_text);
    public static final HelpTag FAILURE_TAG = new HelpTag("FailureTag", R.string.help__failure_tag_title, R.string.help__failure_tag_text);
    public static final HelpTag STICKY_NOTES = new HelpTag("StickyNotes", R.string.help__sticky_notes_title, R.string.help__sticky_notes_text);
    public static final HelpTag WARMUP_TAG = new HelpTag("WarmupTag", R.string.help__warmup_tag_title, R.string.help__warmup_tag_text);

    /**
     * The parameters are the key, the title resource id and the text resource id, in that order,
     * as the constants show.
     */
    public HelpTag(String str, int i, int i2) {
        super(str, i, i2);
    }
}
