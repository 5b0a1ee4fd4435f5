/*
 * Holds a color change and a flag, which is true for any nonzero int.
 */
package unnamed;

public final class ResultHolder {
    public final ColorChange colorChange;
    public final boolean flag;

    public ResultHolder(int flag, ColorChange colorChange) {
        this.flag = flag != 0;
        this.colorChange = colorChange;
    }
}
