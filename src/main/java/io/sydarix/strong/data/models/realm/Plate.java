/*
 * Holds, as a Realm object, a plate's owner, weight, unit value, size, color and active flag, with
 * equality keyed on weight and unit value only.
 */
package io.sydarix.strong.data.models.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class Plate extends RealmObject {

    @Getter
    @Setter
    private User user;

    @Getter
    @Setter
    private double weight;

    @Getter
    @Setter
    private boolean isActive;

    @Getter
    @Setter
    private float height;

    @Getter
    @Setter
    private float width;

    @Getter
    @Setter
    private String color;

    @Getter
    @Setter
    private int weightUnitValue;

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object == null || !(object instanceof Plate)) {
            result = false;
        } else {
            Plate plate = (Plate) object;
            // User, size, color and the active flag are ignored, so any two plates of weight 20.0
            // with unit value 1 are equal whatever their color.
            if (this.weight == plate.getWeight() && this.weightUnitValue == plate.getWeightUnitValue()) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // Hashes the text "weight,unit", e.g. "20.0,1", so plates that pass the weight and unit
        // check in equals share a hash.
        hash = 31 * hash + (this.weight + "," + this.weightUnitValue).hashCode();

        return hash;
    }
}
