/*
 * A raw List that also hands out a backing List through getDelegate.
 */
package unnamed;

import java.util.List;

public interface DelegatingList extends List {

    List getDelegate();

}
