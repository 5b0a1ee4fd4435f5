/*
 * Returns element i of a Realm-backed collection in one of two ways chosen by type. Type 0 reads a
 * raw value from the native results pointer and converts it through the schema. Any other type
 * passes the results handle's pointer and index to the inherited dictionary's valueFromPointer.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realm_value_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.util.AbstractCollection;

public final class RealmResultsGetter extends RealmAccessorBase {

    // 0 reads through the results pointer, otherwise through the element source
    public final byte type;
    public final AbstractCollection collection;

    public RealmResultsGetter(AbstractCollection collection, ElementOperator operator, byte type) {
        super(operator);
        this.type = type;
        this.collection = collection;
    }

    @Override
    public final Object get(int i) {
        switch (this.type) {
            case 0: {
                // For type 0 the collection must be a CollectionHandle, and for other types a
                // ResultsHandle, or the cast throws ClassCastException.
                NativePointer resultsPointer =
                        ((CollectionHandle) this.collection).pointer;
                this.dictionary.getClass();
                resultsPointer.getClass();
                RealmSchema schema = this.dictionary.getSchema();
                realm_value_t nativeValue = new realm_value_t();
                // realm_results_get fills nativeValue in place; fromNativeValue and toObject then
                // turn it into the returned object.
                realmcJNI.realm_results_get(((LongPointerWrapper) resultsPointer).getPtr$io_github_xilinjia_krdb_cinterop_release(), i, nativeValue.a, nativeValue);
                return schema.toObject(schema.fromNativeValue(nativeValue));
            }
            default:
                return this.dictionary.valueFromPointer(((ResultsHandle) this.collection).nativePointer, i);
        }
    }

}
