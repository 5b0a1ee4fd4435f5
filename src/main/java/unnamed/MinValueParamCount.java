/*
 * Check that passes when a member has at least the given number of value parameters. The message
 * is pluralized: 1 gives "parameter", 2 gives "parameters".
 */
package unnamed;

public final class MinValueParamCount extends MemberCheck {
    public final byte minValues;

    public MinValueParamCount(int i) {
        super(StringConcatKt.startBuilder("must have at least ", i, " value parameter").append(i > 1 ? "s" : "").toString(), (byte) 1);
        this.minValues = (byte) i;
    }

    @Override
    public final boolean check(CallableMember member) {
        return member.valueParameters().size() >= this.minValues;
    }
}
