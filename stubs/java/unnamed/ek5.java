// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** E0 tells whether entries exist; g0 lists the entries for an index (null: all). */
public interface ek5 {
    boolean E0();

    List g0(Integer index);
}
