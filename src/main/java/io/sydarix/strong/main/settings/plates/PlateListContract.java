/*
 * Defines the three roles of the plate list screen. The view receives plates, the presenter reacts
 * to setup and toggle clicks, and the repository reads plates and stores activation.
 */
package io.sydarix.strong.main.settings.plates;

import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Plate;

import java.util.List;

public interface PlateListContract {

    interface View {
        void setData(List<Plate> plates);
    }

    interface Presenter {
        void initUI(int weightUnitValue);
        void onDeactivateClicked(Plate plate);
        void onActivateClicked(Plate plate);
    }

    interface Repository {
        List<Plate> getPlates(WeightUnit weightUnit);
        void deactivatePlate(Plate plate);
        void activatePlate(Plate plate);
    }

}
