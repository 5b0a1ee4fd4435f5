/*
 * Navigation type for enum arguments. The constructor rejects any class that is not an enum.
 * getDefaultValue scans the constants in declaration order and returns the first whose name
 * matches, reporting an error when none does.
 */
package unnamed;

/**
 * Maps strings to constants of an enum class, matching names case-insensitively.
 */
public final class EnumValueAdapter extends SerializableNavType {

    public final Class enumClass;

    public EnumValueAdapter(Class enumClass) {
        super(0, enumClass);
        // A non-enum class calls Gfx2.failForClass with the message suffix; throw null ends the
        // constructor if that call returns.
        if (enumClass.isEnum()) {
            this.enumClass = enumClass;
        } else {
            Gfx2.failForClass(enumClass, " is not an Enum type.");
            throw null;
        }
    }

    @Override
    public final String getName() {
        return this.enumClass.getName();
    }

    @Override
    public final Enum getDefaultValue(String value) {
        Object[] enumConstants = this.enumClass.getEnumConstants();
        Object match = null;
        int i = 0;
        int length = enumConstants.length;
        // The scan is linear and the first match wins; for example, start matches a constant named
        // START.
        while (i < length) {
            Object candidate = enumConstants[i];
            if (StringCompare.stringEquals(((Enum) candidate).name(), value, true)) {
                match = candidate;
                break;
            }
            i++;
        }
        if (match != null) {
            return (Enum) match;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Enum value ").append(value).append(" not found for type ").append(this.enumClass.getName()).append('.');
        // Null is returned only if reportMissing returns rather than throws.
        ErrorUtils.reportMissing(stringBuilder.toString());
        return null;
    }
}
