/*
 * Defines two named set-change values, AddSet and Headers, each wrapping its name string.
 */
package unnamed;

public final class SetChangeType extends NamedValueBase {
    public static final SetChangeType ADD_SET = new SetChangeType("AddSet");
    public static final SetChangeType HEADERS = new SetChangeType("Headers");

    public SetChangeType(String str) {
        super(str);
    }
}
