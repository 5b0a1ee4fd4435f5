/*
 * Mutable value holding a drop area's type, index and optional layout, with equality, hashing and
 * text all built from those three fields.
 */
package unnamed;

public final class DropAreaData {
    public DropAreaType type;
    public int index;
    public ExponentLayout dropArea;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropAreaData)) {
            return false;
        }
        DropAreaData dropAreaData = (DropAreaData) obj;
        if (this.type != dropAreaData.type) {
            return false;
        }
        if (this.index != dropAreaData.index) {
            return false;
        }
        return Objects2.areEqual(this.dropArea, dropAreaData.dropArea);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination; a null dropArea contributes 0, but type must
        // be non-null here.
        int typeHash = this.type.hashCode() * 31;
        int combined = (typeHash + Integer.hashCode(this.index)) * 31;
        ExponentLayout exponentLayout = this.dropArea;
        return combined + (exponentLayout == null ? 0 : exponentLayout.hashCode());
    }

    @Override
    public String toString() {
        DropAreaType dropType = this.type;
        int i = this.index;
        ExponentLayout exponentLayout = this.dropArea;
        return "Data(type=" + dropType + ", index=" + i + ", cellTypeDropAreaView=" + exponentLayout + ")";
    }


    public DropAreaData() {
        // Empty state: type NONE, index -1 and no layout.
        this(DropAreaType.NONE, -1, null);
    }

    public DropAreaData(DropAreaType type, int index, ExponentLayout dropArea) {
        // Null check on type: getClass throws NullPointerException when type is null, so hashCode
        // can rely on it.
        type.getClass();
        this.type = type;
        this.index = index;
        this.dropArea = dropArea;
    }
}
