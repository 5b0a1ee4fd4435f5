/*
 * Describes the tags a logged set can carry. Each tag has a stored integer code, a one-letter
 * marker, a name string, a theme color attribute, and help title and description strings. valueOf
 * turns a stored code back into a tag, and isWarmUp applies that to a set's stored tag value.
 */
package io.sydarix.strong.common.enums;

import io.sydarix.strong.R;
import io.sydarix.strong.data.models.realm.ExerciseSet;

public enum ExerciseSetTag {
    /**
     * NORMAL has an empty marker and 0 in place of both help resource ids.
     */
    NORMAL(0, "", R.string.log_workout__tag_set_normal, R.attr.exerciseSetNormal, 0, 0),
    WARM_UP(1, "W", R.string.log_workout__tag_set_warm_up, R.attr.exerciseSetWarmUp, R.string.help__about__warm_up_sets, R.string.help__warm_up_sets),
    DROP_SET(2, "D", R.string.log_workout__tag_set_drop_set, R.attr.exerciseSetDropSet, R.string.help__about__drop_sets, R.string.help__drop_sets),
    FAILURE(4, "F", R.string.log_workout__tag_set_failure, R.attr.exerciseSetFailure, R.string.help__about__failure_sets, R.string.help__failure_sets);

    private int value;
    private String character;
    private int name;
    private int characterColor;
    private int helpTitle;
    private int helpDescription;

    ExerciseSetTag(int value, String character, int name, int characterColor, int helpTitle, int helpDescription) {
        this.value = value;
        this.character = character;
        this.name = name;
        this.characterColor = characterColor;
        this.helpTitle = helpTitle;
        this.helpDescription = helpDescription;
    }

    public int getValue() { return value; }

    public String getCharacter() { return character; }

    public int getNameRes() { return name; }

    public int getCharacterColor() { return characterColor; }

    public int getHelpTitle() {
        return helpTitle;
    }

    public int getHelpDescription() {
        return helpDescription;
    }

    /**
     * Codes 0, 1 and 2 map to their own tags. Every other code, 4 as well as any unknown value,
     * yields FAILURE.
     */
    public static ExerciseSetTag valueOf (int tagValue) {
        if (tagValue == NORMAL.getValue()) {
            return NORMAL;
        } else if (tagValue == WARM_UP.getValue()) {
            return WARM_UP;
        } else if (tagValue == DROP_SET.getValue()) {
            return DROP_SET;
        } else {
            return FAILURE;
        }
    }

    /**
     * True only when the set's whole stored tag value maps to WARM_UP, that is, when it equals 1.
     */
    public static boolean isWarmUp(ExerciseSet exerciseSet) {
        return valueOf(exerciseSet.getTagsValue()) == WARM_UP;
    }
}
