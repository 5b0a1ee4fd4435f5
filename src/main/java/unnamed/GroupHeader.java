package unnamed;

import io.sydarix.strong.common.enums.MeasurementType;

/**
 * The header above one group of the measurements list (core or body part), named by its group.
 */
public final class GroupHeader extends NamedBase {
    public final MeasurementType.Category group;

    public GroupHeader(MeasurementType.Category group) {
        super(group.name());
        this.group = group;
    }
}
