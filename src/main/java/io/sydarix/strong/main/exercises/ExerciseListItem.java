/*
 * Flattens exercises and section headers into one row list for the exercise list, where a row
 * without an exercise counts as a header. wrapFrequencySortedExercises builds the list from an
 * optional recent section followed by the exercises with their completion counts, inserting a
 * letter header whenever the first letter changes. equals treats two rows as the same by header
 * text, or by the exercise's combined id.
 */
package io.sydarix.strong.main.exercises;

import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExerciseListItem {
    public Exercise exercise;
    private String header;

    private int numberOfCompletions;

    /**
     * The header field holds the exercise name here, so getText returns the name for exercise rows
     * too.
     */
    public ExerciseListItem(Exercise exercise, int numberOfCompletions) {
        this.exercise = exercise;
        this.header = exercise.getName();
        this.numberOfCompletions = numberOfCompletions;
    }

    public ExerciseListItem(String header) {
        this.header = header;
    }

    /**
     * Row kind depends only on exercise being null. The field is public, so assigning it turns a
     * row into a header or back.
     */
    public boolean isHeader() {
        return exercise == null;
    }

    public String getText() {
        return header;
    }

    public Exercise getExercise() {
        return exercise;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExerciseListItem)) {
            return false;
        }
        ExerciseListItem o = (ExerciseListItem) obj;
        // A header never equals an exercise row, because mixed pairs fall through to false.
        if (o.isHeader() && this.isHeader()) {
            return o.getText().compareTo(this.getText()) == 0;
        } else if (o.getExercise() != null && this.getExercise() != null) {
            String otherCombinedId = UniquenessHelper.getCombinedIdForExercise(o.getExercise());
            return UniquenessHelper.getCombinedIdForExercise(this.getExercise()).compareTo(otherCombinedId) == 0;
        }
        return false;
    }


    /**
     * Recent exercises come first, under a "Recent" header with a count of 0, whatever showHeaders
     * is. With showHeaders set, a header is added whenever the upper-cased first letter differs
     * from the previous one. For example, Bench, bicep curl, Squat gives B, Bench, bicep curl, S,
     * Squat, so each letter appears once only if list is ordered by name. Every name must be
     * non-empty for substring(0, 1).
     */
    public static List<ExerciseListItem> wrapFrequencySortedExercises(boolean showHeaders, List<Map.Entry<Exercise, Integer>> list, List<Exercise> recents) {
        String currentHeader;
        List<ExerciseListItem> out = new ArrayList<>(list.size());
        if(recents.size() > 0){
            // we have recents
            String recentHeader = "Recent";
            out.add(new ExerciseListItem(recentHeader));

            for(Exercise e : recents){
                out.add(new ExerciseListItem(e, 0));
            }
        }

        if (list.size() > 0) {
            // add the header for the first letter
            Map.Entry<Exercise, Integer> firstEntry = list.get(0);
            Exercise currentExercise = firstEntry.getKey();
            currentHeader = currentExercise.getName().substring(0, 1).toUpperCase();
            if(showHeaders){
                out.add(new ExerciseListItem(currentHeader));
            }
            out.add(new ExerciseListItem(currentExercise, firstEntry.getValue()));

            for (int i = 1; i < list.size(); i++) {
                Map.Entry<Exercise, Integer> entry = list.get(i);
                currentExercise = entry.getKey();
                if (showHeaders) {
                    String header = currentExercise.getName().substring(0, 1).toUpperCase();
                    if (!header.equals(currentHeader)) {
                        out.add(new ExerciseListItem(header));
                        currentHeader = header;
                    }
                }
                out.add(new ExerciseListItem(currentExercise, entry.getValue()));
            }
        }
        return out;
    }

    public int getNumberOfCompletions() {
        return numberOfCompletions;
    }

    public void setNumberOfCompletions(int numberOfCompletions) {
        this.numberOfCompletions = numberOfCompletions;
    }


}
