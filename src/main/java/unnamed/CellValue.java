package unnamed;

/** What one cell of a set row shows: the value's text and the greyed hint (the predicted value). */
public final class CellValue {
    public final String text;
    public final String hint;

    public CellValue(String text, String hint) {
        this.text = text;
        this.hint = hint;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CellValue)) {
            return false;
        }
        CellValue other = (CellValue) obj;
        return Objects2.equal(this.text, other.text) && Objects2.equal(this.hint, other.hint);
    }

    @Override
    public int hashCode() {
        return (this.text == null ? 0 : this.text.hashCode()) * 31 + (this.hint == null ? 0 : this.hint.hashCode());
    }
}
