/*
 * Navigation argument type that stores Serializable values in a Bundle under a key. It checks the
 * class when constructed and each value when it is stored. Equality and hashing use only the
 * class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableNavType extends androidx.navigation.NavType {
    public final Class type;
    /**
     * Passes false to NavType, so null values are not allowed, and enum classes are not rejected
     * here.
     */
    public SerializableNavType(int kind, Class type) {
        super(false);
        this.type = type;
        if(!Serializable.class.isAssignableFrom(type)) {
            ThrowingHelper.throwIllegalArgumentPair(type, " does not implement Serializable.");
            throw null;
        }
    }

    /**
     * Allows null values, and refuses enum classes with a message that points to EnumType.
     */
    public SerializableNavType(Class type) {
        super(true);
        if(!Serializable.class.isAssignableFrom(type)) {
            ThrowingHelper.throwIllegalArgumentPair(type, " does not implement Serializable.");
            throw null;
        }
        if(type.isEnum()) {
            ThrowingHelper.throwIllegalArgumentPair(type, " is an Enum. You should use EnumType instead.");
            throw null;
        }
        this.type = type;
    }

    @Override
    public final Object get(Bundle bundle, String key) {
        bundle.getClass();
        return (Serializable)bundle.get(key);
    }

    @Override
    public String getName() {
        return this.type.getName();
    }

    @Override
    public Serializable parseValue(String s) {
        s.getClass();
        // Always throws, so this type cannot take a default value written as a string.
        throw new UnsupportedOperationException("Serializables don\'t support default values.");
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        key.getClass();
        ((Serializable)value).getClass();
        // cast throws ClassCastException when value is not an instance of type, before anything
        // reaches the bundle.
        this.type.cast(((Serializable)value));
        bundle.putSerializable(key, ((Serializable)value));
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SerializableNavType)) {
            return false;
        }
        return this.type.equals(((SerializableNavType)other).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
}
