/*
 * Declares four constants in ordinal order, from NAME to TAGS.
 */
package unnamed;

public enum SortKey {
   NAME,
   FREQUENCY,
   LAST_PERFORMED,
   TAGS;
}
