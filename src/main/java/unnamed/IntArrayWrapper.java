/*
 * Wraps an int array so that equality and hashing follow its contents rather than its identity.
 * The array is held by reference, so changing it after use as a map key changes its hash.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayWrapper {
    public final int[] array;

    public IntArrayWrapper(int[] array) {
        this.array = array;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof IntArrayWrapper) {
            return Arrays.equals(this.array, ((IntArrayWrapper) obj).array);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.array);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the contents, for example IntArrayWrap(array=[1, 2]).
        return StringUtils.concat("IntArrayWrap(array=", Arrays.toString(this.array), ")");
    }
}
