/*
 * Describes the JsonArray type to the serialization framework as a list kind with one element
 * position. It reports its own serial name and forwards element name, index and descriptor queries
 * to a list descriptor built around the registry's element descriptor. One shared INSTANCE is
 * created at class initialization.
 */
package unnamed;

import java.util.List;

public final class JsonArrayDescriptor implements SerialDescriptor {

    public static final JsonArrayDescriptor INSTANCE;

    public static final String serialName = "kotlinx.serialization.json.JsonArray";

    public final ArrayListTypeInfo delegate;

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public int getElementIndex(String str) {
        // getClass throws NullPointerException for a null name before the delegate is asked.
        str.getClass();
        return delegate.getElementIndex(str);
    }

    @Override
    public int getElementsCount() {
        return 1;
    }

    @Override
    public String getElementName(int i) {
        return delegate.getElementName(i);
    }

    @Override
    public List getElementAnnotations(int i) {
        // The delegate is consulted for index i, but its result is discarded and
        // CollectionsHolder.EMPTY is reported instead.
        delegate.getElementAnnotations(i);
        return CollectionsHolder.EMPTY;
    }

    @Override
    public List getAnnotations() {
        return CollectionsHolder.EMPTY;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int i) {
        return delegate.getElementDescriptor(i);
    }

    @Override
    public boolean isElementOptional(int i) {
        // The delegate sees the index here too, but elements are reported as never optional.
        delegate.isElementOptional(i);
        return false;
    }

    public JsonArrayDescriptor() {
        delegate = new ArrayListTypeInfo(SerializerRegistry.INSTANCE.getDescriptor());
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public ParcelWriter getKind() {
        return CollectionKinds.LIST;
    }

    static {
        INSTANCE = new JsonArrayDescriptor();
    }
}
