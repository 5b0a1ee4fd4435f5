package io.sydarix.strong.log_workout.text_watchers;

import io.sydarix.strong.data.models.realm.ExerciseSet;

/**
 * Receives a field's text once a watcher has handled it. viewId tells the fields apart.
 */
public interface TextWatcherCallback {
    /**
     * Call this when you updated the inputText based on an afterTextChanged event
     */
    void onTextPrepared(int viewId, String newText, ExerciseSet exerciseSet);
}
