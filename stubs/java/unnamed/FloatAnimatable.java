// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** An accumulated float value. */
public class FloatAnimatable {
    public float currentValue;
}
