/*
 * Constant naming one enum entry by enum name and entry name, compared and hashed on both strings.
 */
package unnamed;

public final class EnumValue extends ConstantValue {

    public final String enumName;
    public final String valueName;

    public EnumValue(String enumName, String value) {
        super();

        // getClass() on each argument throws NullPointerException for null, so both fields are
        // non-null and hashCode cannot fail.
        enumName.getClass();
        value.getClass();

        this.enumName = enumName;
        this.valueName = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof EnumValue)) {
            return false;
        }

        EnumValue that = (EnumValue) o;

        if (!Objects2.equal(this.enumName, that.enumName)) {
            return false;
        }
        if (!Objects2.equal(this.valueName, that.valueName)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as 31 * hash(enumName) + hash(valueName), matching equals, which
        // compares the same two fields.
        int result = this.enumName.hashCode();
        result = 31 * result + this.valueName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("EnumValue(").append(this.enumName).append('.'), this.valueName, ")");
    }
}
