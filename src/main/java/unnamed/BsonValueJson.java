/*
 * Holds a single string, data, built either by the serializer's mask-based constructor or from a
 * bson value's s field turned into text. Equality and hashing use data alone.
 */
package unnamed;

public final class BsonValueJson {
    public static final BsonValueJsonCompanion Companion = new BsonValueJsonCompanion();

    public final String data;

    public BsonValueJson(int i, String str) {
        // Bit 0 of the mask tells whether data was present.
        if (1 == (i & 1)) {
            this.data = str;
        } else {
            // A missing data field is reported through pl4.F together with the serializer
            // descriptor.
            pl4.F(i, 1, BsonValueJsonSerializer.descriptor);
            throw null;
        }
    }

    public BsonValueJson(v80 bson) {
        // Stores the text form of s, so two values whose text matches compare equal.
        this.data = bson.s.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BsonValueJson)) {
            return false;
        }
        BsonValueJson bsonValueJson = (BsonValueJson) obj;
        if (!kn3.h(this.data, bsonValueJson.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        // A value whose data is abc prints as BsonValueJson(data=abc).
        return TextBuilders.appendWithSuffix(new StringBuilder("BsonValueJson(data="), this.data, ')');
    }
}
