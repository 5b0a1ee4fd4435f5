package io.sydarix.strong.common.enums;

public enum SizeUnit {
    SIZE_US(1030),
    SIZE_METRIC(14);

    private int value;

    SizeUnit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a stored code back to a unit. Any unknown code falls back to SIZE_METRIC.
     */
    public static SizeUnit valueOf(int value) {
        if (value == SIZE_US.getValue()) {
            return SIZE_US;
        } else {
            return SIZE_METRIC;
        }
    }
}
