package unnamed;

/**
 * The macro dialog's listener object: target is the DailyMacroDialogActivity, kind the case it
 * stands for. ClickDispatcher kind 10 reads target when a ratio chip is clicked.
 */
public final class NutrientDialogListener {
    public final Object target;
    public final byte kind;

    public NutrientDialogListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
