// Stand-in for Realm Java (io.realm, native, not served here): a query over the in-memory store,
// a RealmList or a RealmResults. Conditions are joined by AND; or() joins the next condition to
// the one before it; not() negates the next condition or group. Field paths may follow links.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private final BaseRealm realm;
    private final Supplier<List<E>> source;
    /** Open groups; each is a list of AND terms, each term a list of OR alternatives. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    /** For each open group, whether it was preceded by or() and by not(). */
    private final Deque<boolean[]> groupFlags = new ArrayDeque<>();
    private boolean or;
    private boolean not;
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private long limit = -1;

    RealmQuery(BaseRealm realm, Supplier<List<E>> source) {
        this.realm = realm;
        this.source = source;
        groups.push(new ArrayList<List<Predicate<Object>>>());
    }

    // ---- building --------------------------------------------------------------------------------

    private RealmQuery<E> add(Predicate<Object> condition) {
        if (not) {
            condition = condition.negate();
        }
        List<List<Predicate<Object>>> terms = groups.peek();
        if (or && !terms.isEmpty()) {
            terms.get(terms.size() - 1).add(condition);
        } else {
            List<Predicate<Object>> alternatives = new ArrayList<>();
            alternatives.add(condition);
            terms.add(alternatives);
        }
        or = false;
        not = false;
        return this;
    }

    /** True when any value at the field path passes the test. */
    private RealmQuery<E> any(String fieldName, Predicate<Object> test) {
        return add(object -> {
            for (Object value : InMemoryStore.values(object, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static Predicate<Object> matches(List<List<Predicate<Object>>> terms) {
        return object -> {
            for (List<Predicate<Object>> alternatives : terms) {
                boolean passed = false;
                for (Predicate<Object> alternative : alternatives) {
                    if (alternative.test(object)) {
                        passed = true;
                        break;
                    }
                }
                if (!passed) {
                    return false;
                }
            }
            return true;
        };
    }

    public RealmQuery<E> beginGroup() {
        groupFlags.push(new boolean[]{or, not});
        or = false;
        not = false;
        groups.push(new ArrayList<List<Predicate<Object>>>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup() before endGroup().");
        }
        List<List<Predicate<Object>>> terms = groups.pop();
        boolean[] flags = groupFlags.pop();
        or = flags[0];
        not = flags[1];
        return add(matches(terms));
    }

    public RealmQuery<E> or() {
        or = true;
        return this;
    }

    public RealmQuery<E> not() {
        not = !not;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return any(fieldName, v -> InMemoryStore.valueEquals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> InMemoryStore.valueEquals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> InMemoryStore.valueEquals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return any(fieldName, v -> InMemoryStore.valueEquals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return any(fieldName, v -> InMemoryStore.valueEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return not().equalTo(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return not().equalTo(fieldName, value);
    }

    private RealmQuery<E> in(String fieldName, Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return any(fieldName, v -> {
            for (Object value : values) {
                if (InMemoryStore.valueEquals(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, (Object[]) values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in(fieldName, (Object[]) values);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        // A field that does not hold strings fails here with a ClassCastException, and only when a
        // row is tested. Realm instead rejects a field of the wrong type with
        // IllegalArgumentException while the condition is built.
        return any(fieldName, v -> v != null && ((String) v).contains(value));
    }

    private RealmQuery<E> compared(String fieldName, Object value, int low, int high) {
        return any(fieldName, v -> {
            if (v == null) {
                return false;
            }
            int c = InMemoryStore.compare(v, value);
            return c >= low && c <= high;
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compared(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compared(fieldName, value, 0, 1);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compared(fieldName, value, -1, -1);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, v -> v != null);
    }

    /** An empty list or string; null is not empty. */
    public RealmQuery<E> isEmpty(String fieldName) {
        return any(fieldName, v -> v instanceof List ? ((List<?>) v).isEmpty() : "".equals(v));
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return not().isEmpty(fieldName);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    // ---- running ---------------------------------------------------------------------------------

    /** The objects that match now, sorted and limited. */
    List<E> evaluate() {
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing endGroup() before the query is run.");
        }
        Predicate<Object> matches = matches(groups.peek());
        List<E> found = new ArrayList<>();
        for (E object : source.get()) {
            if (matches.test(object)) {
                found.add(object);
            }
        }
        if (!sortFields.isEmpty()) {
            Comparator<E> order = null;
            for (int i = 0; i < sortFields.size(); i++) {
                String field = sortFields.get(i);
                Comparator<E> next = (a, b) -> InMemoryStore.compare(first(a, field), first(b, field));
                if (sortOrders.get(i) == Sort.DESCENDING) {
                    next = next.reversed();
                }
                order = order == null ? next : order.thenComparing(next);
            }
            Collections.sort(found, order);
        }
        if (limit >= 0 && found.size() > limit) {
            found = new ArrayList<>(found.subList(0, (int) limit));
        }
        return found;
    }

    private static Object first(Object object, String path) {
        List<Object> values = InMemoryStore.values(object, path);
        return values.isEmpty() ? null : values.get(0);
    }

    public RealmResults<E> findAll() {
        if (realm != null) {
            realm.checkIfValid();
        }
        return new RealmResults<>(realm, this);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder).findAll();
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    private List<Object> fieldValues(String fieldName) {
        List<Object> values = new ArrayList<>();
        for (E object : evaluate()) {
            Object value = InMemoryStore.get(object, fieldName);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    /** Whole-number fields give a Long, others a Double (or Float). */
    private static Number asNumber(Object value) {
        if (InMemoryStore.isIntegral(value)) {
            return ((Number) value).longValue();
        }
        return (Number) value;
    }

    public Number max(String fieldName) {
        Object max = null;
        for (Object value : fieldValues(fieldName)) {
            if (max == null || InMemoryStore.compare(value, max) > 0) {
                max = value;
            }
        }
        return max == null ? null : asNumber(max);
    }

    public Number min(String fieldName) {
        Object min = null;
        for (Object value : fieldValues(fieldName)) {
            if (min == null || InMemoryStore.compare(value, min) < 0) {
                min = value;
            }
        }
        return min == null ? null : asNumber(min);
    }

    public Number sum(String fieldName) {
        long whole = 0;
        double fraction = 0;
        boolean integral = true;
        for (Object value : fieldValues(fieldName)) {
            if (InMemoryStore.isIntegral(value)) {
                whole += ((Number) value).longValue();
            } else {
                integral = false;
                fraction += ((Number) value).doubleValue();
            }
        }
        return integral ? (Number) whole : (Number) (whole + fraction);
    }

    public Date maximumDate(String fieldName) {
        Date max = null;
        for (Object value : fieldValues(fieldName)) {
            // Any matching row with a non-null value in a field that is not a Date gives a
            // ClassCastException. Realm instead rejects the wrong field type with
            // IllegalArgumentException.
            if (max == null || ((Date) value).after(max)) {
                max = (Date) value;
            }
        }
        return max;
    }

}
