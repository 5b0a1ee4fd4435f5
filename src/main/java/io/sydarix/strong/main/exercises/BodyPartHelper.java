/*
 * Encodes an exercise's body parts as a bit mask, with one power-of-two bit per part and 0 for
 * none. It converts between that mask, an eleven-slot boolean array indexed as in
 * mapPositionToBodyPart, and readable text built from string resources. isSelectedBodyPart is the
 * shared bit test, and under it NONE matches only a mask of 0.
 */
package io.sydarix.strong.main.exercises;

import android.content.Context;

import io.sydarix.strong.R;

import java.util.ArrayList;
import java.util.List;

public class BodyPartHelper {
    /**
     * Every value except NONE is a distinct bit, so parts combine with OR; NONE is 0 and describes
     * only the empty mask.
     */
    public enum BodyPart {
        NONE(0, R.string.bodyparts__none),
        CORE(1, R.string.bodyparts__core),
        ARMS(2, R.string.bodyparts__arms),
        BACK(4, R.string.bodyparts__back),
        CHEST(8, R.string.bodyparts__chest),
        LEGS(16, R.string.bodyparts__legs),
        SHOULDERS(32, R.string.bodyparts__shoulders),
        OTHER(64, R.string.bodyparts__other),
        OLYMPIC(128, R.string.bodyparts__olympic),
        FULL_BODY(256, R.string.bodyparts__full_body),
        CARDIO(512, R.string.bodyparts__cardio);

        private int value;

        private int nameStringResource;

        BodyPart(int value, int nameStringResource) {
            this.value = value;
            this.nameStringResource = nameStringResource;
        }

        public int getValue() {
            return value;
        }

        /**
         * Needs a Context to resolve the localized string resource.
         */
        public String getName(Context context) {
            return context.getString(this.nameStringResource);
        }
    }

    /**
     * Returns the first part in declaration order whose bit is set, so a mixed mask gives the part
     * of its lowest known bit: 6 (ARMS|BACK) gives ARMS. A mask of 0 gives NONE, and so does a
     * nonzero mask with no known bit.
     */
    public static BodyPart fromValue(int value) {
        for (BodyPart bodyPart : BodyPart.values()) {
            if (isSelectedBodyPart(value, bodyPart.value)) {
                return bodyPart;
            }
        }

        return BodyPart.NONE;
    }

    /**
     * ORs in the bit of each checked index, so {false, true, true} gives 1|2 = 3; index 0 adds
     * nothing because NONE is 0.
     */
    public static int createBodyPartValue(boolean[] selectedBodyParts) {
        int bodyPartValue = 0;

        for (int i = 0; i < selectedBodyParts.length; i++) {
            if (selectedBodyParts[i]) {
                bodyPartValue |= mapPositionToBodyPart(i);
            }
        }

        return bodyPartValue;
    }

    /**
     * Inverse of createBodyPartValue with the same index order. A mask of 0 sets only index 0.
     * Otherwise index 0 stays false and each known bit sets its slot, so 3 sets indexes 1 and 2.
     * Unknown bits are ignored.
     */
    public static boolean[] getSelectedBodyParts(int bodyPartValue) {
        boolean[] selectedBodyParts = new boolean[11];

        if (bodyPartValue == BodyPart.NONE.value) {
            selectedBodyParts[0] = true;
            return selectedBodyParts;
        }

        if ((bodyPartValue & BodyPart.CORE.value) == BodyPart.CORE.value) {
            selectedBodyParts[1] = true;
        }

        if ((bodyPartValue & BodyPart.ARMS.value) == BodyPart.ARMS.value) {
            selectedBodyParts[2] = true;
        }

        if ((bodyPartValue & BodyPart.BACK.value) == BodyPart.BACK.value) {
            selectedBodyParts[3] = true;
        }

        if ((bodyPartValue & BodyPart.CHEST.value) == BodyPart.CHEST.value) {
            selectedBodyParts[4] = true;
        }

        if ((bodyPartValue & BodyPart.LEGS.value) == BodyPart.LEGS.value) {
            selectedBodyParts[5] = true;
        }

        if ((bodyPartValue & BodyPart.SHOULDERS.value) == BodyPart.SHOULDERS.value) {
            selectedBodyParts[6] = true;
        }

        if ((bodyPartValue & BodyPart.OTHER.value) == BodyPart.OTHER.value) {
            selectedBodyParts[7] = true;
        }

        if ((bodyPartValue & BodyPart.OLYMPIC.value) == BodyPart.OLYMPIC.value) {
            selectedBodyParts[8] = true;
        }

        if ((bodyPartValue & BodyPart.FULL_BODY.value) == BodyPart.FULL_BODY.value) {
            selectedBodyParts[9] = true;
        }

        if ((bodyPartValue & BodyPart.CARDIO.value) == BodyPart.CARDIO.value) {
            selectedBodyParts[10] = true;
        }

        return selectedBodyParts;
    }

    /**
     * Joins the names of the set parts in enum order with a comma and no space, so 9 (CORE|CHEST)
     * gives the core name, a comma, then the chest name. A mask of 0 returns only the NONE name,
     * and a nonzero mask with no known bits returns an empty string.
     */
    public static String getBodyPartsName(Context context, int bodyPartValue) {
        List<BodyPart> selectedBodyParts = new ArrayList<>();

        if (isSelectedBodyPart(bodyPartValue, BodyPart.NONE.value)) {
            return BodyPart.NONE.getName(context);
        }

        if (isSelectedBodyPart(bodyPartValue, BodyPart.CORE.value)) {
            selectedBodyParts.add(BodyPart.CORE);
        }

        if (isSelectedBodyPart(bodyPartValue, BodyPart.ARMS.value)) {
            selectedBodyParts.add(BodyPart.ARMS);
        }

        if (isSelectedBodyPart(bodyPartValue, BodyPart.BACK.value)) {
            selectedBodyParts.add(BodyPart.BACK);
        }

        if (isSelectedBodyPart(bodyPartValue, BodyPart.CHEST.value)) {
            selectedBodyParts.add(BodyPart.CHEST);
        }

        if (isSelectedBodyPart(bodyPartValue, BodyPart.LEGS.value)) {
            selectedBodyParts.add(BodyPart.LEGS);
        }

        if (isSelectedBodyPart(bodyPartValue, BodyPart.SHOULDERS.value)) {
            selectedBodyParts.add(BodyPart.SHOULDERS);
        }

        if (isSelectedBodyPart(bodyPartValue, BodyPart.OTHER.value)) {
            selectedBodyParts.add(BodyPart.OTHER);
        }

        if (isSelectedBodyPart(bodyPartValue, BodyPart.OLYMPIC.value)) {
            selectedBodyParts.add(BodyPart.OLYMPIC);
        }

        if (isSelectedBodyPart(bodyPartValue, BodyPart.FULL_BODY.value)) {
            selectedBodyParts.add(BodyPart.FULL_BODY);
        }

        if (isSelectedBodyPart(bodyPartValue, BodyPart.CARDIO.value)) {
            selectedBodyParts.add(BodyPart.CARDIO);
        }

        StringBuilder bodyPartNames = new StringBuilder();

        for (int i = 0; i < selectedBodyParts.size(); i++) {
            BodyPart bodyPart = selectedBodyParts.get(i);

            if (i > 0) {
                bodyPartNames.append(",");
            }

            bodyPartNames.append(bodyPart.getName(context));
        }

        return bodyPartNames.toString();
    }

    /**
     * True when every bit of singleComparisonValue is set in bodyPartValue. Every mask contains
     * the bits of 0, so the first check makes NONE match only the mask 0.
     */
    public static boolean isSelectedBodyPart(int bodyPartValue, int singleComparisonValue) {
        if (bodyPartValue != BodyPart.NONE.value && singleComparisonValue == BodyPart.NONE.value) {
            return false;
        }

        return (bodyPartValue & singleComparisonValue) == singleComparisonValue;
    }

    /**
     * Index order for the boolean arrays: 0 is NONE and 1 to 10 follow the enum's declaration
     * order; any other index returns -1.
     */
    public static int mapPositionToBodyPart(int position) {
        switch (position) {
            case 0:
                return BodyPart.NONE.value;
            case 1:
                return BodyPart.CORE.value;
            case 2:
                return BodyPart.ARMS.value;
            case 3:
                return BodyPart.BACK.value;
            case 4:
                return BodyPart.CHEST.value;
            case 5:
                return BodyPart.LEGS.value;
            case 6:
                return BodyPart.SHOULDERS.value;
            case 7:
                return BodyPart.OTHER.value;
            case 8:
                return BodyPart.OLYMPIC.value;
            case 9:
                return BodyPart.FULL_BODY.value;
            case 10:
                return BodyPart.CARDIO.value;
            default:
                return -1;
        }
    }
}
