package unnamed;

/** What changed in a ChangeRecord: an optional reference, a change code and the new value. */
public final class ChangeDetail {
    public final Object ref;
    public final int code;
    public final String value;

    public ChangeDetail(Object ref, int code, String value) {
        this.ref = ref;
        this.code = code;
        this.value = value;
    }
}
