package unnamed;

/**
 * What a list's button acts on: target is the list's adapter and kind the action (3: the warm-up
 * list's add-set button, see ActionClickListener2 kind 0).
 */
public final class ActionHandler {
    public final Object target;
    public final byte kind;

    public ActionHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
