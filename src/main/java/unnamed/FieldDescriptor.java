/*
 * Describes a named field with a map of properties and gives it value equality. Two descriptors
 * are equal when both name and properties are equal, and hashCode combines the same two parts so
 * it stays consistent with equals.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor( String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

     /**
      * Builds a descriptor with an empty property map.
      */
     public static FieldDescriptor of(String name) {
        Map map = Collections.emptyMap();
        return new FieldDescriptor(name, map);
     }

    @Override
    public final boolean equals( Object other) {
        // name must be non-null here and in hashCode, or these calls throw NullPointerException.
        if (this == other) {
            return true;
        } else if (other instanceof FieldDescriptor
                && this.name.equals(((FieldDescriptor) other).name)
                && this.properties.equals(((FieldDescriptor) other).properties)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return 31 * this.name.hashCode() + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        // Only the property values are printed, not their keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
