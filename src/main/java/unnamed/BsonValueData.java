/*
 * Immutable pair of a reference string and an ObjectId. Equality covers both fields, and a second
 * constructor serves deserialization.
 */
package unnamed;

public final class BsonValueData {

    public static final BsonValueDataCompanion Companion = new BsonValueDataCompanion();
    public final String ref;
    public final ObjectId id;

    public BsonValueData(String ref, ObjectId id) {
        this.ref = ref;
        this.id = id;
    }

    /**
     * Used by deserialization: bits 0 and 1 of self mark ref and id as present, and both must be
     * set. For example, self 1 (only ref) fails through throwMissingField.
     */
    public BsonValueData(int self, String ref, ObjectId id) {
        if(3 != (self & 3)) {
            ArgsPacker.throwMissingField(self, 3, BsonValueDataSerializer.descriptor);
            throw null;
        }
        this.ref = ref;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof BsonValueData)) {
                return false;
            }
            if(!Objects2.equal(this.ref, ((BsonValueData)other).ref)) {
                return false;
            }
            return Objects2.equal(this.id, ((BsonValueData)other).id);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes id.hashCode() + 31 * ref.hashCode(), which agrees with equals because equals
        // compares the same two fields.
        return this.id.hashCode() + this.ref.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "BsonValueData(ref=" + this.ref + ", id=" + this.id + ')';
    }
}
