/*
 * Checks the ListUtil helpers on small fixed lists: filtering, finding the first or last match,
 * grouping by a key and casting every element. Each test compares the whole outcome, so element
 * order and group contents are pinned as well as sizes.
 */
package io.sydarix.strong.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ListUtilTest {

    @Test
    public void filterKeepsMatchesInOrderAndSkipsElementsWhosePredicateThrows() {
        // The null makes s.length() throw inside the predicate, and the expected result has no
        // null, so filter must drop that element rather than let the exception escape.
        List<String> input = Arrays.asList("a", null, "bb", "ccc");

        List<String> filtered = ListUtil.filter(input, s -> s.length() != 2);

        assertEquals(Arrays.asList("a", "ccc"), filtered);
    }

    @Test
    public void firstAndLastFindTheMatchFromEitherEndOrNull() {
        List<Integer> input = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5));

        assertEquals(Integer.valueOf(2), ListUtil.first(input, i -> i % 2 == 0));
        assertNull(ListUtil.first(input, i -> i > 5));
        assertEquals(Integer.valueOf(4), ListUtil.last(input, i -> i % 2 == 0));
    }

    @Test
    public void groupByKeepsInputOrderWithinEachGroup() {
        List<String> input = Arrays.asList("apple", "bean", "avocado", "beet", "cherry");

        Map<Character, List<String>> groups = ListUtil.groupBy(input, s -> s.charAt(0));

        assertEquals(3, groups.size());
        assertEquals(Arrays.asList("apple", "avocado"), groups.get('a'));
        assertEquals(Arrays.asList("bean", "beet"), groups.get('b'));
        assertEquals(Arrays.asList("cherry"), groups.get('c'));
    }

    /**
     * Arrays.asList gives a List<Object> holding a String and an Integer, and the cast to String
     * must fail on the Integer.
     */
    @Test(expected = ClassCastException.class)
    public void castFailsOnAnElementOfAnotherClass() {
        List<Object> input = Arrays.asList("a", 1);
        ListUtil.cast(input, String.class);
    }
}
