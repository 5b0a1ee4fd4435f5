/*
 * Stores, as a Realm object, a user and an indexed exercise id together with a list of note
 * strings. Both factories build the object, set the two keys, attach a fresh empty list, then fill
 * it. One factory adds a single note and the other adds all notes from a given list; addNote
 * appends to that same list.
 */
package io.sydarix.strong.data.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

public class PersistentNote extends RealmObject {

    @Getter
    @Setter
    private User user;

    @Getter
    @Setter
    @Index
    private String exerciseId;

    @Getter
    @Setter
    private RealmList<String> notes;

    public static PersistentNote create(User user, String exerciseId, String note) {
        PersistentNote persistentNote = new PersistentNote();
        persistentNote.setExerciseId(exerciseId);
        persistentNote.setUser(user);
        // The list is attached before addNote runs, since addNote reads it through getNotes and
        // would fail on a null list.
        persistentNote.setNotes(new RealmList<String>());
        persistentNote.addNote(note);
        return persistentNote;
    }

    public static PersistentNote create(User user, String exerciseId, List<String> notes) {
        PersistentNote persistentNote = new PersistentNote();
        persistentNote.setExerciseId(exerciseId);
        persistentNote.setUser(user);
        persistentNote.setNotes(new RealmList<String>());
        persistentNote.getNotes().addAll(notes);
        return persistentNote;
    }

    public void addNote(String persistentNote) {
        getNotes().add(persistentNote);
    }
}
