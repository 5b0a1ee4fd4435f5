/*
 * A List type that also declares asPlainList, which returns a List.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {
   List asPlainList();
}
