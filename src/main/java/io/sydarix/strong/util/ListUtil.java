package io.sydarix.strong.util;

import androidx.arch.core.util.Function;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain loops over Iterables. Every method returns a new ArrayList or map and leaves the input
 * alone, except last.
 */
public class ListUtil {
    /**
     * Maps a list of types to another list based on the data in the elements.
     * @param c The list containing the elements of type T.
     * @param function The function taking an object of type T and returning a new object of type K.
     */
    public static <T, K> List<K> map(Iterable<T> c, Function<T, K> function) {
        List<K> mapped = new ArrayList<>();

        for (T element : c) {
            K newElement = function.apply(element);
            mapped.add(newElement);
        }

        return mapped;
    }

    /**
     * Returns a sublist of the provided list based on the provided condition.
     * @param list The content to scan through
     * @param condition The condition to filter against
     * @param <T> The type of objects in the list
     * @return The new list
     */
    public static <T> List<T> filter(Iterable<T> list, Predicate<T> condition) {
        List<T> filtered = new ArrayList<>();

        for (T e : list) {
            // A predicate that throws counts as a non-match; the element is skipped and scanning
            // continues.
            try {
                if (condition.test(e)) {
                    filtered.add(e);
                }
            } catch (Exception ex) { }
        }

        return filtered;
    }

    /**
     * Finds the first element matching a specific condition within a list.
     * @param list The content to scan through
     * @param condition The condition to filter against
     * @param <T> The type of objects in the list
     * @return The first matching element, or null if none matches
     */
    public static <T> T first(Iterable<T> list, Predicate<T> condition) {
        for (T t : list) {
            try {
                // Same rule as in filter: a throwing predicate is treated as false.
                if (condition.test(t)) return t;
            } catch (Exception ex) { }
        }
        return null;
    }

    /**
     * Reverses the given list in place, then returns the first match counted from the end. The
     * caller's list stays reversed afterwards, and the list must be modifiable.
     */
    public static <T> T last(List<T> list, Predicate<T> condition) {
        Collections.reverse(list);
        return first(list, condition);
    }

    /**
     * Each group keeps the input order. The map is a HashMap, so key order is not kept and null is
     * a valid key.
     */
    public static <T, K> Map<K, List<T>> groupBy(Iterable<T> list, Function<T, K> groupFunction) {
        Map<K, List<T>> groupedList = new HashMap<>();

        for (T t : list) {
            K key = groupFunction.apply(t);
            List<T> group = groupedList.get(key);

            if (group == null) {
                group = new ArrayList<>();
            }

            group.add(t);
            groupedList.put(key, group);
        }

        return groupedList;
    }

    public static <T, K extends T> List<K> cast(Iterable<T> list, Class<K> castToClass) {
        List<K> castedList = new ArrayList<>();
        for (T t : list) {
            // Throws ClassCastException at the first element that is not a castToClass; nulls pass
            // through.
            castedList.add(castToClass.cast(t));
        }

        return castedList;
    }
}
