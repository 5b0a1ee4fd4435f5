/*
 * Lists the kinds of sync work; SyncHelper passes a constant's name to the worker.
 */
package io.sydarix.strong.data.sync;

public enum SyncType {
    LOGIN_NEW_USER,
    LOGIN_OLD_USER,
    REGULAR_INCLUDED,
    REGULAR_EXCLUDED,
    UPLOAD_WORKOUTS,
    UPLOAD_WORKOUTS_AND_UPDATE_PR,
    UPLOAD_MEASUREMENTS,
    UPLOAD_USER,
    UPLOAD_WIDGETS,
    MANUAL_SYNC
}
