/*
 * Passes plate reads and activation changes straight to RealmDB, so the presenter makes no
 * database calls. Activation and deactivation are the same call, with true or false.
 */
package io.sydarix.strong.main.settings.plates;

import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Plate;

import java.util.List;

import javax.inject.Inject;

public class PlateListRepository implements PlateListContract.Repository {

    private RealmDB realmDB;

    @Inject
    public PlateListRepository(RealmDB realmDB) {
        this.realmDB = realmDB;
    }

    @Override
    public List<Plate> getPlates(WeightUnit weightUnit) {
        // Returns whatever list RealmDB builds for the unit. The adapter copies it into its own
        // list.
        return realmDB.getPlates(weightUnit);
    }

    @Override
    public void deactivatePlate(Plate plate) {
        realmDB.setPlateActivation(plate, false);
    }

    @Override
    public void activatePlate(Plate plate) {
        realmDB.setPlateActivation(plate, true);
    }
}
