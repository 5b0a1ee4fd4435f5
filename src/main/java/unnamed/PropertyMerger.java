/*
 * One Function2 whose byte operation selects among cases 0 to 28 or a default. Some cases merge
 * semantics property values by keeping the first, concatenating lists, or refusing. Others unwrap
 * a field for a saver, compare traversal indices, or build worker input data. Still others write
 * the second argument into an emittable node and return Unit, or fold over coroutine context
 * elements. Each case casts its arguments, so an operation paired with the wrong argument types
 * fails with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PropertyMerger implements Function2 {
    /**
     * Fixed at construction; negative values and values above 28 reach the default case.
     */
    public final byte operation;

    public PropertyMerger(byte operation) {
        this.operation = operation;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.operation) {
            // Cases 0, 1 and 3 ignore the scope and return the single wrapped field.
            case 0: {
                SaverScope scope = (SaverScope) arg0;
                return ((ValueWrapper) arg1).value;
            }
            case 1: {
                SaverScope scope = (SaverScope) arg0;
                return ((KeyWrapper) arg1).key;
            }
            case 2: {
                Object[] values = new Object[2];
                SaverScope scope = (SaverScope) arg0;
                IndexedEntry entry = (IndexedEntry) arg1;
                int index = entry.index;
                // Produces a two-element list of the index saved through INDEX_SAVER, followed by
                // the raw value.
                values[0] = SaverUtils.save(new IndexWrapper(index), Savers.INDEX_SAVER, scope);
                values[1] = entry.value;
                return FlowUtils.listOf(values);
            }
            case 3: {
                SaverScope scope = (SaverScope) arg0;
                return ((IndexWrapper) arg1).index;
            }
            case 4: {
                List list = (List) arg0;
                List list2 = (List) arg1;
                // A null first list counts as empty; the second list is passed straight to plus.
                return CollectionUtils.plus(list == null ? EmptyList.INSTANCE : list, list2);
            }
            case 5: {
                List list = (List) arg0;
                List list2 = (List) arg1;
                // A null first list returns the second list itself, not a copy; otherwise a new
                // ArrayList holds the first then the second, e.g. [a] and [b, c] give [a, b, c],
                // and neither input is changed.
                if (list == null) {
                    return list2;
                } else {
                    ArrayList arrayList = new ArrayList(list);
                    arrayList.addAll(list2);
                    return arrayList;
                }
            }
            case 6: {
                Float first = (Float) arg0;
                ((Float) arg1).getClass();
                return first;
            }
            case 7: {
                // Cases 7, 8, 9, 11, 13, 14 and 15 keep the first value and ignore the second.
                Role first = (Role) arg0;
                Role second = (Role) arg1;
                return first;
            }
            case 8: {
                String str = (String) arg0;
                String str2 = (String) arg1;
                return str;
            }
            case 9: {
                Unit first = (Unit) arg0;
                Unit second = (Unit) arg1;
                return first;
            }
            case 10: {
                List list = (List) arg0;
                List list2 = (List) arg1;
                if (list == null) {
                    return list2;
                } else {
                    ArrayList arrayList = new ArrayList(list);
                    arrayList.addAll(list2);
                    return arrayList;
                }
            }
            case 11: {
                LiveRegion first = (LiveRegion) arg0;
                LiveRegion second = (LiveRegion) arg1;
                return first;
            }
            case 12: {
                String str12 = (String) arg0;
                String str22 = (String) arg1;
                // PaneTitle cannot merge, so any pair of values throws.
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 13: {
                ContentDataType first = (ContentDataType) arg0;
                ContentDataType second = (ContentDataType) arg1;
                return first;
            }
            case 14: {
                AccessibilityAction first = (AccessibilityAction) arg0;
                AccessibilityAction second = (AccessibilityAction) arg1;
                return first;
            }
            case 15: {
                CollectionInfo first = (CollectionInfo) arg0;
                CollectionInfo second = (CollectionInfo) arg1;
                return first;
            }
            case 16: {
                Boolean first = (Boolean) arg0;
                ((Boolean) arg1).getClass();
                return first;
            }
            case 17:
                // Two nulls return null at once; if either is non-null, a static helper runs
                // first, and null is still returned unless it throws.
                if (arg0 != null || arg1 != null) {
                    io.sentry.m.g();
                }
                return null;
            case 18:
                // The first non-null argument wins; the result is null only when both are.
                return arg0 == null ? arg1 : arg0;
            case 19: {
                SemanticsNode first = (SemanticsNode) arg0;
                SemanticsNode second = (SemanticsNode) arg1;
                // A node without a TRAVERSAL_INDEX counts as 0.0; e.g. no index against 1.5 gives
                // Float.compare(0.0, 1.5) = -1, so the first node sorts earlier.
                Object zero = 0.0f;
                SemanticsConfig config = first.config;
                PropertyKey key = SemanticsProperties.TRAVERSAL_INDEX;
                Object firstIndex = config.values.get(key);
                float firstValue = ((Number) (firstIndex == null ? zero : firstIndex)).floatValue();
                Object secondIndex = second.config.values.get(key);
                return Float.compare(firstValue, ((Number) (secondIndex != null ? secondIndex : zero)).floatValue());
            }
            case 20: {
                WorkerSessionRunner w = (WorkerSessionRunner) arg0;
                KeyValuePair[] pairs = new KeyValuePair[1];
                CoroutineSource source = (CoroutineSource) arg1;
                // getClass on w serves only as a null check; the result is input data with the
                // single entry "KEY" mapped to source.key.
                w.getClass();
                String key = source.key;
                pairs[0] = new KeyValuePair("KEY", key);
                DataBuilder builder = new DataBuilder((byte) 0);
                KeyValuePair pair = pairs[0];
                String name = (String) pair.first;
                // putValue takes the value first and the name second.
                builder.putValue(pair.second, name);
                FutureLinkElement data = new FutureLinkElement(builder.values);
                DataSerializer.serialize(data);
                return data;
            }

            case 21:
                ((EmittableSizeBox) arg0).size = ((DpSize) arg1).value;
                return Unit.INSTANCE;

            case 22:
                ((EmittableSizeBox) arg0).sizeMode = (SizeMode) arg1;
                return Unit.INSTANCE;

            case 23:
                ((EmittableBox) arg0).modifier = (Modifier2) arg1;
                return Unit.INSTANCE;
            case 24:
                ((EmittableText) arg0).text = (String) arg1;
                return Unit.INSTANCE;
            case 25:
                ((EmittableText) arg0).modifier = (Modifier2) arg1;
                return Unit.INSTANCE;
            case 26:
                ((EmittableText) arg0).style = (TextStyle) arg1;
                return Unit.INSTANCE;
            case 27:
                ((EmittableText) arg0).maxLines = (Integer) arg1;
                return Unit.INSTANCE;
            case 28: {
                // Counts ThreadLocalElement entries: other elements leave the accumulator
                // unchanged, and a non-Integer accumulator counts as 1. For a ThreadLocalElement,
                // an accumulator of 0 returns the element itself, while 1 returns 2.
                Object elem1 = arg0;
                ContextElement context2 = (ContextElement) arg1;
                if (context2 instanceof ThreadLocalElement) {
                    Integer num2 = elem1 instanceof Integer ? (Integer) elem1 : null;
                    int count = num2 != null ? num2 : 1;
                    if (count == 0) {
                        elem1 = context2;
                    } else {
                        elem1 = count + 1;
                    }
                }
                return elem1;
            }

            default: {
                // Keeps the first ThreadLocalElement seen; the result stays null until one
                // arrives.
                ThreadLocalElement state = (ThreadLocalElement) arg0;
                ContextElement element = (ContextElement) arg1;
                if (state != null) {
                    return state;
                } else if (element instanceof ThreadLocalElement) {
                    return (ThreadLocalElement) element;
                }
                return null;
            }
        }
    }
}
