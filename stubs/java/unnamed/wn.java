// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.ArrayList;

/** Type arguments kept in a list. */
public class wn extends ArrayList<Object> implements a68 {
}
