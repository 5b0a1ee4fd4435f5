package unnamed;

public final class FillType extends FillTypeBase {
    public static final FillType FILL_SET;

    static {
        // The single instance, with ParentFillType.INSTANCE as its parent.
        FILL_SET = new FillType("FillSet", 2132018537, ParentFillType.INSTANCE);
    }

    public FillType(String str, int i, FillTypeBase fillTypeBase) {
        super(str, i, fillTypeBase);
    }
}
