/*
 * Labelled byte array with value equality: two instances match when their labels are equal and
 * their arrays hold the same bytes, compared by content rather than by reference. The hash adds
 * the array's content hash to a label hash from combineHash.
 */
package unnamed;

import java.util.Arrays;

public final class NamedBytes extends LabeledKey {
    public final byte[] bytes;

    public NamedBytes(byte[] bArr, String str) {
        super(str);
        this.bytes = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && NamedBytes.class == obj.getClass()) {
            NamedBytes namedBytes = (NamedBytes) obj;
            return this.label.equals(namedBytes.label) && Arrays.equals(this.bytes, namedBytes.bytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes) + StringConcatKt.combineHash(527, 31, this.label);
    }
}
