/*
 * A dialog event carrying the current name. Equality and hashing use that name alone, so two
 * events with the same name are equal.
 */
package unnamed;

public final class ShowRenameDialog extends DialogEvent {

    public final String name;

    public ShowRenameDialog(String currentName) {
        this.name = currentName;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ShowRenameDialog))
            return false;
        final ShowRenameDialog other = (ShowRenameDialog) obj;
        // A null name makes equals and hashCode throw NullPointerException.
        return name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return StringUtil.concat("ShowRenameDialog(currentName=", name, ")");
    }
}
