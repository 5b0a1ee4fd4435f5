/*
 * Immutable key pairing an int code with a boolean flag. Equality requires the exact class and
 * both fields. The hash is code*31 plus 1 when the flag is set; for example, (4, true) gives 125.
 */
package unnamed;

public final class IntFlagKey {
    public final int code;
    public final boolean flag;

    public IntFlagKey(int i, boolean z) {
        this.code = i;
        this.flag = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IntFlagKey.class == obj.getClass()) {
            IntFlagKey intFlagKey = (IntFlagKey) obj;
            return this.code == intFlagKey.code && this.flag == intFlagKey.flag;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.code * 31) + (this.flag ? 1 : 0);
    }
}
