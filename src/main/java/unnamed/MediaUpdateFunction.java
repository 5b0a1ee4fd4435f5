/*
 * Applies one of two edits to an exercise's media inside the LocalStore passed as the argument.
 * Both look up the ExerciseRealm by id, then the first Media whose local path equals mediaId. Kind
 * 0 marks that media uploaded with its remote url. Any other kind repoints its local path to url
 * as an mp4. Nothing changes when the exercise or the media is absent.
 */
package unnamed;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.Media;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public final class MediaUpdateFunction implements Function1 {
    public final byte kind;
    public final String id;
    public final String url;
    public final String mediaId;

    public MediaUpdateFunction(String id, String url, String mediaId, byte kind) {
        this.kind = kind;
        this.id = id;
        this.url = url;
        this.mediaId = mediaId;
    }

    public final Object invoke(Object argument) {
        switch(kind) {
            case 0: {
                LocalStore realm = (LocalStore) argument;
                Object[] args = {this.id};
                // id is bound to $0 and only the first match is taken, so find() gives null when
                // no exercise has this id.
                ExerciseRealm exercise = (ExerciseRealm) realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().find();
                if (exercise != null) {
                    Object found = null;
                    // Linear scan that stops at the first media whose local path equals mediaId.
                    Iterator iterator = exercise.getMedia().iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Objects2.equal(((Media) element).getLocalPath(), this.mediaId)) {
                            found = element;
                            break;
                        }
                    }
                    Media media = (Media) found;
                    if (media != null) {
                        // Only the uploaded flag and url change; the local path still equals
                        // mediaId afterwards.
                        media.setUploaded(true);
                        media.setUrl(this.url);
                        // The exercise's last-changed time is set only when a matching media was
                        // updated.
                        exercise.set_lastChanged(ToRealmInstantKt.toRealmInstant(new Date()));
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                LocalStore realm = (LocalStore) argument;
                Object[] args = {this.id};
                ExerciseRealm exerciseRealm = (ExerciseRealm) realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().find();
                if (exerciseRealm != null) {
                    Object found = null;
                    Iterator iterator = exerciseRealm.getMedia().iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Objects2.equal(((Media) element).getLocalPath(), this.mediaId)) {
                            found = element;
                            break;
                        }
                    }

                    Media media = (Media) found;
                    if (media != null) {
                        // Path and content type are written before the processed check, so they
                        // stay changed even if the warning branch returns.
                        media.setLocalPath(this.url);
                        media.setContentType("video/mp4");
                        if (!media.isProcessedVideo()) {

                            // For media not marked as processed, logs a warning and returns null
                            // instead of Unit, skipping the last-changed stamp.
                            Timber.Forest.w("Media should be marked as processed after processing: %s", this.url);
                            return null;
                        }

                        exerciseRealm.set_lastChanged(ToRealmInstantKt.toRealmInstant(new Date()));
                        return Unit.INSTANCE;
                    }
                }

                // Reached when the exercise or the matching media is missing: nothing is modified.
                return Unit.INSTANCE;
            }
        }
    }
}
