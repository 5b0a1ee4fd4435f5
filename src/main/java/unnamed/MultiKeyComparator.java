/*
 * One Comparator whose rule is chosen by kind, with payload holding that rule's data. Kind 0
 * orders bounded elements by upper-bound name, using payload as the member name in error reports.
 * Kind 1 orders entries by the string form of the key function's result. Kind 2 orders
 * ExerciseGroups by their rank in a map, unranked groups last. Kind 3 uses the payload comparator
 * and breaks ties on the entries' layout nodes. Any other kind uses a nested MultiKeyComparator
 * and breaks ties by index.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class MultiKeyComparator implements Comparator {
    public final byte kind;
    public final Object payload;

    public MultiKeyComparator(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                BoundedElement setterTypeParameter = (BoundedElement) obj;
                String methodName = (String) this.payload;
                Classifier upperBound = setterTypeParameter.upperBound();
                // A missing upper bound is reported and the pair compares as equal.
                if (upperBound == null) {
                    ErrorReporter.reportMember(methodName, "Upper bounds are always denotable. Upper bounds appear non-denotable for member: '");
                    return 0;
                }
                String qualifiedName;
                // A class bound compares by its Java class name, and a type-parameter bound by its
                // parameter name.
                if (upperBound instanceof ClassClassifier) {
                    qualifiedName = AppUtils2.toJavaClass((ClassClassifier) upperBound).getName();
                } else if (upperBound instanceof TypeParameterClassifier) {
                    qualifiedName = ((TypeParameterClassifier) upperBound).name;
                } else {
                    ErrorReporter.reportValue(ServiceHolder.impl.kotlinClassOf(upperBound.getClass()), "Unknown upper bound classifier: ");
                    return 0;
                }
                BoundedElement typeParameter2 = (BoundedElement) obj2;
                Classifier upperBound2 = typeParameter2.upperBound();
                if (upperBound2 == null) {
                    ErrorReporter.reportMember(methodName, "Upper bounds are always denotable. Upper bounds appear non-denotable for member: '");
                    return 0;
                }
                // Both names are compared as strings, so a class bound named "java.lang.Number"
                // and a parameter "T" are ordered by their text.
                if (upperBound2 instanceof ClassClassifier) {
                    return ValueComparisons.compareValues(qualifiedName, AppUtils2.toJavaClass((ClassClassifier) upperBound2).getName());
                }
                if (upperBound2 instanceof TypeParameterClassifier) {
                    return ValueComparisons.compareValues(qualifiedName, ((TypeParameterClassifier) upperBound2).name);
                }
                ErrorReporter.reportValue(ServiceHolder.impl.kotlinClassOf(upperBound2.getClass()), "Unknown upper bound classifier: ");
                return 0;
            }
            case 1: {
                SortableEntry entry = (SortableEntry) obj;
                Function1 function1 = (Function1) this.payload;
                entry.getClass();
                // Keys are the toString of the function's result, compared as strings, so a key
                // "10" sorts before "9".
                String key = function1.invoke(entry).toString();
                SortableEntry other = (SortableEntry) obj2;
                other.getClass();
                return ValueComparisons.compareValues(key, function1.invoke(other).toString());
            }
            case 2: {
                LinkedHashMap map = (LinkedHashMap) this.payload;
                Integer num = (Integer) map.get(((ExerciseGroup) obj).id);
                int firstRank;
                if (num != null) {
                    firstRank = num.intValue();
                } else {
                    // Ids missing from the map get Integer.MAX_VALUE. Example: with ranks {a: 0,
                    // b: 1}, the order is a, then b, then unranked groups, which compare equal to
                    // each other.
                    firstRank = Integer.MAX_VALUE;
                }
                Integer valueOf = Integer.valueOf(firstRank);
                ExerciseGroup exerciseGroup = (ExerciseGroup) obj2;
                Integer num2 = (Integer) map.get(exerciseGroup.id);
                int secondRank;
                if (num2 != null) {
                    secondRank = num2.intValue();
                } else {
                    secondRank = Integer.MAX_VALUE;
                }
                return ((Comparable) valueOf).compareTo(Integer.valueOf(secondRank));
            }
            case 3: {
                int result = ((Comparator) this.payload).compare(obj, obj2);
                // Ties from the payload comparator fall back to the nodes' J() values, then to G()
                // when those are equal.
                if (result == 0) {
                    LayoutNode c = ((TranslationInfo) obj).node;
                    LayoutNode k = ((TranslationInfo) obj2).node;
                    if (c.J() == k.J()) {
                        result = Objects2.compareInts(c.G(), k.G());
                    } else {
                        result = Float.compare(c.J(), k.J());
                    }
                }
                return result;
            }
            default: {
                // The payload must itself be a MultiKeyComparator. Its ties are broken by each
                // entry's index, giving a fixed order for otherwise equal entries.
                int result = ((MultiKeyComparator) this.payload).compare(obj, obj2);
                return result == 0
                        ? ((Comparable) Integer.valueOf(((TranslationInfo) obj).index))
                        .compareTo(Integer.valueOf(((TranslationInfo) obj2).index)) : result;
            }
        }
    }
}
