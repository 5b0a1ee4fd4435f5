/*
 * An immutable value describing a widget card: id, category, exercise reference, position index,
 * hidden flag and creation date. copy builds a variant that always keeps id, type and created,
 * while equals and hashCode cover all six fields.
 */
package unnamed;

import java.util.Date;

public final class Widget {

    public final String id ;

    public final boolean isHidden;

    public final CardCategory type;

    public final ExerciseReference parameters;

    public final int index;

    public final Date created;

    // Each set bit of mask keeps the widget's own value (4: parameters, 8: index, 16: isHidden);
    // a clear 16 bit makes the copy hidden.
    public static Widget copy(Widget widget, ExerciseReference parameters, int index, int mask) {
        String id = widget.id;
        CardCategory type = widget.type;
        // For example, mask 28 (4, 8 and 16 set) copies the widget unchanged, while mask 0 with
        // parameters p and index 3 gives p, 3 and isHidden true.
        ExerciseReference newParameters = (mask & 4) != 0 ? widget.parameters : parameters;
        int newIndex = (mask & 8) != 0 ? widget.index : index;
        boolean newHidden = (mask & 16) != 0 ? widget.isHidden : true;
        Date created = widget.created;
        return new Widget(id, type, newParameters, newIndex, newHidden, created);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Widget) {
                Widget other = (Widget)obj;
                if (!Objects2.nullSafeEquals(this.id, other.id)) {
                    return false;
                }

                // The category is compared by reference, not with equals.
                if (this.type != other.type) {
                    return false;
                }

                if (!Objects2.nullSafeEquals(this.parameters, other.parameters)) {
                    return false;
                }

                if (this.index != other.index) {
                    return false;
                }

                if (this.isHidden != other.isHidden) {
                    return false;
                }

                if (!Objects2.nullSafeEquals(this.created, other.created)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // id and parameters are dereferenced here, so hashing needs both non-null even though
        // equals tolerates null; a null type or created adds 0.
        int idHash = this.id.hashCode() * 31;
        CardCategory type = this.type;
        int typeHash = (idHash + (type == null ? 0 : type.hashCode())) * 31;
        int parametersHash = (this.parameters.hashCode() + typeHash) * 31;
        // index and isHidden are mixed in through the helper methods with multiplier 31, then
        // created is added last without a further multiply.
        int result = StringUtils.hashWithBoolean(StringBuilders.hashWithInt(this.index, parametersHash, 31), 31, this.isHidden);
        Date created = this.created;
        return result + (created != null ? created.hashCode() : 0);
    }

    public String toString() {
        return "Widget(id=" + this.id + ", type=" + this.type + ", parameters=" + this.parameters + ", index=" + this.index + ", isHidden=" + this.isHidden + ", created=" + this.created + ")";
    }

    public Widget(String id, CardCategory type, ExerciseReference parameters) {
        // This convenience form gives index Integer.MIN_VALUE, a visible widget and a creation
        // time of now.
        this(id, type, parameters, Integer.MIN_VALUE, false, new Date());
    }

    public Widget(String  id, CardCategory  type, ExerciseReference parameters, int index, boolean isHidden,  Date created) {
        this.id = id;
        this.type = type;
        this.parameters = parameters;
        this.index = index;
        this.isHidden = isHidden;
        this.created = created;
    }


}
