/*
 * Loads the plates of one weight unit from the repository into the view, and forwards activation
 * changes to the repository. It never pushes data back to the view after a change. The adapter
 * rebinds the affected row itself.
 */
package io.sydarix.strong.main.settings.plates;

import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Plate;

import java.util.List;

import javax.inject.Inject;

public class PlateListPresenter implements PlateListContract.Presenter {

    private final PlateListContract.View view;
    private final PlateListContract.Repository repository;

    @Inject
    public PlateListPresenter(PlateListContract.View view, PlateListContract.Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void initUI(int weightUnitValue) {
        // Converts the integer from the fragment's arguments back to the enum before querying.
        WeightUnit weightUnit = WeightUnit.valueOf(weightUnitValue);
        List<Plate> plates = repository.getPlates(weightUnit);
        view.setData(plates);
    }

    @Override
    public void onDeactivateClicked(Plate plate) {
        repository.deactivatePlate(plate);
    }

    @Override
    public void onActivateClicked(Plate plate) {
        repository.activatePlate(plate);
    }
}
