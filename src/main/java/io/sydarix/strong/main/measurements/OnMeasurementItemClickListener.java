/*
 * Callback that receives a tapped measurement together with the id of the chosen menu item.
 */
package io.sydarix.strong.main.measurements;

import io.sydarix.strong.data.models.realm.Measurement;

public interface OnMeasurementItemClickListener {
    void onItemClicked(Measurement measurement, int measurementMenuItemId);
}
