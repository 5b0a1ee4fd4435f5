package unnamed;

import androidx.constraintlayout.core.SolverVariable;

/** One side of a laid-out widget: its margin and, once solved, its solver variable. */
public final class Anchor {
    public int margin;
    public SolverVariable variable;
}
