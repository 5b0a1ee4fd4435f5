/*
 * Copies one nested mixed value into a native list at a fixed index, applied once per element.
 * Kind 0 inserts a sublist at index, clears it, and fills it through a list accessor, returning
 * insertAll's result. Any other kind does the same with a dictionary and putAll, returning Unit.
 * Both paths build the accessor from listSource's mediator, realm reference and contexts, and pass
 * parentCollection and valuesMap through unchanged.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RealmCollectionInsert implements Function1 {
    public final byte kind;
    public final ListOperatorState listSource;
    public final int index;
    public final InsertPolicy parentCollection;
    public final Map valuesMap;

    public RealmCollectionInsert(ListOperatorState listSource, int index, InsertPolicy parentCollection, Map dataMapToInsert, byte kind) {
        this.kind = kind;
        this.listSource = listSource;
        this.index = index;
        this.parentCollection = parentCollection;
        this.valuesMap = dataMapToInsert;
    }

    @Override
    public final Object invoke(Object element) {
        switch (kind) {
            case 0: {
                MixedValue column = (MixedValue) element;
                // getClass rejects a null element with NullPointerException before any native call
                // is made.
                column.getClass();
                ListOperatorState source = listSource;
                long ptr = realmcJNI.realm_list_insert_list(((LongPointerWrapper) source.nativePointer).getPtr$io_github_xilinjia_krdb_cinterop_release(), index);
                LongPointerWrapper wrapper = new LongPointerWrapper<>(ptr, false, 2, null);
                // The freshly inserted native list is cleared before copying, so insertAll starts
                // at position 0 of an empty collection.
                realmcJNI.realm_list_clear(wrapper.getPtr$io_github_xilinjia_krdb_cinterop_release());
                return ListAccessor.create((FlowCollectorHolder) source.mediator, (DelegateHandle) source.realmReference, wrapper, source.listContext, source.ownerContext).insertAll(0, ((MixedValueImpl) column).asList(), parentCollection, valuesMap);
            }
            default: {
                // Dictionary path: the element must be a MixedValueImpl holding a dictionary, or
                // the cast in putAll's argument fails.
                MixedValue dictionaryValue = (MixedValue) element;
                dictionaryValue.getClass();
                ListOperatorState listSource = this.listSource;
                long listPtr = ((LongPointerWrapper) listSource.nativePointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
                int index = this.index;
                long dictPtr = realmcJNI.realm_list_insert_dictionary(listPtr, index);
                LongPointerWrapper wrapper = new LongPointerWrapper<>(dictPtr, false, 2, null);
                // As with the list path, the new dictionary is emptied before the entries are put.
                realmcJNI.realm_dictionary_clear(wrapper.getPtr$io_github_xilinjia_krdb_cinterop_release());
                // Unlike kind 0, putAll's result is discarded and Unit is returned.
                DictionaryAccessor.create((FlowCollectorHolder) listSource.mediator, (DelegateHandle) listSource.realmReference, wrapper, listSource.listContext, listSource.ownerContext).putAll(((MixedValueImpl) dictionaryValue).asDictionary(), parentCollection, valuesMap);
                return Unit.INSTANCE;
            }
        }
    }
}
