/*
 * Collection descriptor whose serial name is the Kotlin ArrayList name, with elements described by
 * the given descriptor.
 */
package unnamed;

public final class ArrayListTypeInfo extends CollectionDescriptor {

    @Override
    public String serialName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListTypeInfo(TypeDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
