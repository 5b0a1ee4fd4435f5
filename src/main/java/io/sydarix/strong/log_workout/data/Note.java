/*
 * Child row for one note line of a set group, either pinned or regular.
 */
package io.sydarix.strong.log_workout.data;

public class Note implements ChildItem {

    public int index;
    public String note;
    public SetGroupItem setGroupItem;
    public boolean isPinned;

    public Note(SetGroupItem setGroupItem, String note, int index, boolean isPinned) {
        this.setGroupItem = setGroupItem;
        this.note = note;
        this.index = index;
        this.isPinned = isPinned;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;

        if (object instanceof Note) {
            Note note = (Note)object;

            // Identity is the pinned flag, the owning group and the index, not the text. After
            // SetGroupItem renumbers indexes, a note equals whichever note now holds its old slot.
            return note.isPinned == this.isPinned &&
                    note.setGroupItem.setGroup.equals(this.setGroupItem.setGroup) &&
                    note.index == this.index;
        }

        return false;
    }
}
