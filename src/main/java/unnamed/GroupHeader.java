package unnamed;

import io.sydarix.strong.common.enums.MeasurementType;

/**
 * The header above one group of the measurements list (core or body part).
 */
public final class GroupHeader {
    public final MeasurementType.Category group;

    public GroupHeader(MeasurementType.Category group) {
        this.group = group;
    }
}
