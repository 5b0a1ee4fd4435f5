/*
 * Lists the kinds of database change a notification can report: sync, reads, general and
 * setting-specific updates, deletes, archives, inserts and set group replacement.
 */
package io.sydarix.strong.data.db_notifications;

public enum DBOperationType {
    SYNC,
    GET,
    UPDATE,
    UPDATE_ALL,
    UPDATE_GOAL,
    UPDATE_FIRST_WEEKDAY,
    UPDATE_WEIGHT_UNIT_TYPE,
    UPDATE_DISTANCE_UNIT_TYPE,
    UPDATE_EXERCISE_BAR,
    UPDATE_EXERCISE_PREFERRED_PR_TYPE,
    UPDATE_PURCHASE,
    UPDATE_REST_TIMER_SOUND,
    UPDATE_NUTRITION,
    UPDATE_EXERCISES_MERGED,
    DELETE,
    ARCHIVE,
    INSERT,

    SET_GROUP_REPLACED
}
