/*
 * An immutable template-card row for the template list. The constructor passes templateId and the
 * constant 1 to ListRow and keeps the nine values as public fields. copyDefault rebuilds a row
 * with folderKey and content replaced unless a mask bit keeps them. equals and hashCode cover all
 * nine fields, so two rows built from the same data compare equal, while toString prints only four
 * of them.
 */
package unnamed;

import java.util.Date;
import java.util.Objects;

/**
 * A template's card: its name, exercise lines, summary lines and when it was last done; readOnly
 * templates show no actions. content is the search text the card matched, or null outside a
 * search.
 */
public final class SetRow extends ListRow {
    public final String templateId;
    public final String templateName;
    public final String exercises;
    public final String averages;
    public final Date lastPerformed;
    public final boolean readOnly;
    public final boolean showActions;
    public final String folderKey;
    public final String content;

    public SetRow(String templateId, String templateName, String exercises, String averages, Date lastPerformed,
                  boolean readOnly, boolean showActions, String folderKey, String content) {
        // templateId and 1 are passed to ListRow unchanged.
        super(templateId, 1);
        this.templateId = templateId;
        this.templateName = templateName;
        this.exercises = exercises;
        this.averages = averages;
        this.lastPerformed = lastPerformed;
        this.readOnly = readOnly;
        this.showActions = showActions;
        this.folderKey = folderKey;
        this.content = content;
    }

    /** A set bit of mask keeps the row's own value: 128 folderKey, 256 content. */
    public static SetRow copyDefault(SetRow row, String folderKey, String content, int mask) {
        // Every other field is copied as is. With mask 128 the row keeps its own folderKey and
        // takes the content argument; with 384 it keeps both and the copy equals the original;
        // with 0 both arguments replace the row's values.
        return new SetRow(row.templateId, row.templateName, row.exercises, row.averages, row.lastPerformed, row.readOnly,
                row.showActions, (mask & 128) != 0 ? row.folderKey : folderKey, (mask & 256) != 0 ? row.content : content);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetRow)) return false;
        SetRow that = (SetRow) o;
        // templateId is dereferenced directly, so it must not be null here; the other fields go
        // through Objects.equals and may be null. The cheap boolean checks run first.
        return readOnly == that.readOnly && showActions == that.showActions && templateId.equals(that.templateId)
                && Objects.equals(templateName, that.templateName) && Objects.equals(exercises, that.exercises)
                && Objects.equals(averages, that.averages) && Objects.equals(lastPerformed, that.lastPerformed)
                && Objects.equals(folderKey, that.folderKey) && Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so rows that are equal also hash
        // alike.
        return Objects.hash(templateId, templateName, exercises, averages, lastPerformed, readOnly, showActions, folderKey, content);
    }

    @Override
    public String toString() {
        // Only four fields are printed, so two rows with the same text can still differ in their
        // exercises, averages, date or flags.
        return "SetRow(templateId=" + templateId + ", templateName=" + templateName + ", folderKey=" + folderKey + ", content=" + content + ")";
    }
}
