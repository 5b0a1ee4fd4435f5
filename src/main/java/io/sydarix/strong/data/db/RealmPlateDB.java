/*
 * Stores and reads the weight plates that belong to the current user, using the default Realm and
 * the user supplied by RealmUserDB. Every read goes through one private query that filters by the
 * user's objectId and a WeightUnit value, can keep only active plates, and returns them heaviest
 * first. Seeding is incremental: the number of kilogram plates the user already owns decides which
 * of three batches of default plates, covering both units, are inserted in a single transaction.
 * Changes to a plate's active flag are written inside their own transaction.
 */
package io.sydarix.strong.data.db;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Plate;
import io.sydarix.strong.data.models.realm.User;

public class RealmPlateDB {
    /**
     * Supplies the current user, whose objectId scopes every plate query and who becomes the owner
     * of each seeded plate.
     */
    private RealmUserDB realmUserDB;

    public RealmPlateDB(RealmUserDB realmUserDB) {
        this.realmUserDB = realmUserDB;
    }


    /**
     * All of the user's kilogram plates, active or not, heaviest first; the pound variant below
     * and getPlates(WeightUnit) differ only in the unit passed.
     */
    public RealmList<Plate> getKilogramsPlates() {
        return getPlates(false, WeightUnit.WEIGHT_METRIC);
    }

    public RealmList<Plate> getPoundsPlates() {
        return getPlates(false, WeightUnit.WEIGHT_US);
    }

    /**
     * Same query as the unfiltered reads, but only plates whose isActive flag is set are kept for
     * the given unit.
     */
    public RealmList<Plate> getActivePlates(WeightUnit weightUnit) {
        return getPlates(true, weightUnit);
    }

    public RealmList<Plate> getActiveKilogramsPlates() {
        return getPlates(true, WeightUnit.WEIGHT_METRIC);
    }

    public RealmList<Plate> getActivePoundsPlates() {
        return getPlates(true, WeightUnit.WEIGHT_US);
    }

    /**
     * Returns a new list with the user's plates of the given unit
     *
     * @return plates
     */
    private RealmList<Plate> getPlates(boolean isActive, WeightUnit weightUnit) {
        // A new list is filled and returned, so callers get a RealmList rather than the query's
        // RealmResults; it is empty when the user has no plates of that unit.
        RealmList<Plate> plates = new RealmList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            // The owner match and the unit match are both applied on every call; the unit is
            // compared by its stored value, the same value the seeding code writes through
            // setWeightUnitValue.
            RealmQuery<Plate> query = realm.where(Plate.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("weightUnitValue", weightUnit.getValue());
            // Without this condition, active and inactive plates come back together.
            if (isActive) {
                query.equalTo("isActive", true);
            }
            // For a user holding all seeded kilogram plates, this order gives 25, 20, 15, 10, 5,
            // 2.5, 2, 1.5, 1.25, 1, 0.75, 0.5 and 0.25 kg.
            RealmResults<Plate> results = query.sort("weight", Sort.DESCENDING) // Sort by weight descending
                    .findAll();
            plates.addAll(results);
        }
        return plates;
    }


    /**
     * Only kilogram plates are counted, and that count alone picks the batches, so pound plates
     * are added or skipped together with the metric ones. Once the user holds 13 or more kilogram
     * plates, every batch condition fails and nothing is added.
     */
    public void createDefaultPlatesIfNeeded() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // getPlates opens its own Realm instance, and the count is taken before the write
            // transaction starts, so plates inserted below never affect which batches run.
            int size = getPlates(false, WeightUnit.WEIGHT_METRIC).size();
            createDefaultPlates(realm, size);
        }
    }


    /**
     * Builds unmanaged Plate objects into one list and inserts them together at the end of a
     * single transaction; if execute throws, Realm cancels the transaction and no plate from any
     * batch is stored.
     */
    private void createDefaultPlates(Realm realm, int size) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                // Collects the plates of whichever batches apply; it stays empty when size is
                // above 12.
                RealmList<Plate> plates = new RealmList<>();
                // Read once and set on every plate, so all seeded plates point to the same user
                // object.
                User user = realmUserDB.getUser();

                // First batch, only for a user with no kilogram plates: ten kilogram plates from
                // 25 down to 0.5 and ten pound plates from 55 down to 0.5. Each plate gets the
                // user, a weight, a height and width, a color string, an active flag and the unit
                // value; the heaviest plate of each unit has height and width 1, and lighter
                // plates use fractions of that.
                if (size == 0) {
                    // Metric
                    // 25 kg plate
                    Plate metricPlate25kg = new Plate();
                    // 25 kg starts inactive. Of this batch's kilogram plates, 20, 15, 10, 5, 2.5
                    // and 1.25 kg start active, six in all, and only these are returned by
                    // getActivePlates until the user changes a flag.
                    metricPlate25kg.setUser(user);
                    metricPlate25kg.setWeight(25);
                    metricPlate25kg.setHeight(1);
                    metricPlate25kg.setWidth(1);
                    metricPlate25kg.setColor("#db3236");
                    metricPlate25kg.setActive(false);
                    metricPlate25kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate25kg);

                    // 20 kg plate
                    Plate metricPlate20kg = new Plate();
                    metricPlate20kg.setUser(user);
                    metricPlate20kg.setWeight(20);
                    metricPlate20kg.setHeight(1);
                    // The three plates below 25 kg keep full height and narrow in width from 0.85
                    // to 0.7 to 0.55.
                    metricPlate20kg.setWidth(0.85f);
                    metricPlate20kg.setColor("#4885ed");
                    metricPlate20kg.setActive(true);
                    metricPlate20kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate20kg);

                    // 15 kg plate
                    Plate metricPlate15kg = new Plate();
                    metricPlate15kg.setUser(user);
                    metricPlate15kg.setWeight(15);
                    metricPlate15kg.setHeight(1);
                    metricPlate15kg.setWidth(0.7f);
                    metricPlate15kg.setColor("#f4c20d");
                    metricPlate15kg.setActive(true);
                    metricPlate15kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate15kg);

                    // 10 kg plate
                    Plate metricPlate10kg = new Plate();
                    metricPlate10kg.setUser(user);
                    metricPlate10kg.setWeight(10);
                    metricPlate10kg.setHeight(1);
                    metricPlate10kg.setWidth(0.55f);
                    metricPlate10kg.setColor("#3cba54");
                    metricPlate10kg.setActive(true);
                    metricPlate10kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate10kg);

                    // 5 kg plate
                    Plate metricPlate5kg = new Plate();
                    metricPlate5kg.setUser(user);
                    metricPlate5kg.setWeight(5);
                    // 5 kg is the first kilogram plate below full height; heights keep falling
                    // down to 0.2 at 0.5 kg, while most smaller plates keep width 0.5.
                    metricPlate5kg.setHeight(0.6f);
                    metricPlate5kg.setWidth(0.6f);
                    metricPlate5kg.setColor("#ffffff");
                    metricPlate5kg.setActive(true);
                    metricPlate5kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate5kg);

                    // 2.5 kg plate
                    Plate metricPlate2_5kg = new Plate();
                    metricPlate2_5kg.setUser(user);
                    metricPlate2_5kg.setWeight(2.5);
                    metricPlate2_5kg.setHeight(0.55f);
                    metricPlate2_5kg.setWidth(0.5f);
                    metricPlate2_5kg.setColor("#db3236");
                    metricPlate2_5kg.setActive(true);
                    metricPlate2_5kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate2_5kg);

                    // 2 kg plate
                    Plate metricPlate2kg = new Plate();
                    metricPlate2kg.setUser(user);
                    metricPlate2kg.setWeight(2);
                    metricPlate2kg.setHeight(0.5f);
                    metricPlate2kg.setWidth(0.5f);
                    metricPlate2kg.setColor("#4885ed");
                    // 2 kg starts inactive, unlike its neighbours 2.5 kg and 1.25 kg.
                    metricPlate2kg.setActive(false);
                    metricPlate2kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate2kg);

                    // 1.25 kg plate
                    Plate metricPlate1_25kg = new Plate();
                    metricPlate1_25kg.setUser(user);
                    metricPlate1_25kg.setWeight(1.25);
                    metricPlate1_25kg.setHeight(0.4f);
                    metricPlate1_25kg.setWidth(0.5f);
                    metricPlate1_25kg.setColor("#f4c20d");
                    metricPlate1_25kg.setActive(true);
                    metricPlate1_25kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate1_25kg);

                    // 1 kg plate
                    Plate metricPlate1kg = new Plate();
                    metricPlate1kg.setUser(user);
                    metricPlate1kg.setWeight(1);
                    metricPlate1kg.setHeight(0.3f);
                    metricPlate1kg.setWidth(0.5f);
                    metricPlate1kg.setColor("#3cba54");
                    metricPlate1kg.setActive(false);
                    metricPlate1kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate1kg);

                    // 0.5 kg plate
                    Plate metricPlate0_5kg = new Plate();
                    metricPlate0_5kg.setUser(user);
                    metricPlate0_5kg.setWeight(0.5);
                    metricPlate0_5kg.setHeight(0.2f);
                    metricPlate0_5kg.setWidth(0.5f);
                    metricPlate0_5kg.setColor("#ffffff");
                    metricPlate0_5kg.setActive(false);
                    metricPlate0_5kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate0_5kg);

                    // Imperial
                    // 55lb plate
                    Plate imperialPlate55lb = new Plate();
                    // Pound plates follow the same pattern: 45, 35, 25, 10, 5 and 2.5 lb start
                    // active, while 55, 15, 1 and 0.5 lb start inactive. WEIGHT_US keeps them out
                    // of every kilogram query and out of the count that drives seeding.
                    imperialPlate55lb.setUser(user);
                    imperialPlate55lb.setWeight(55);
                    imperialPlate55lb.setHeight(1);
                    imperialPlate55lb.setWidth(1);
                    imperialPlate55lb.setColor("#db3236");
                    imperialPlate55lb.setActive(false);
                    imperialPlate55lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate55lb);

                    // 45 lb plate
                    Plate imperialPlate45lb = new Plate();
                    // The four heaviest pound plates share height, width and color with the four
                    // heaviest kilogram plates in the same order (55 lb with 25 kg, 45 lb with 20
                    // kg and so on).
                    imperialPlate45lb.setUser(user);
                    imperialPlate45lb.setWeight(45);
                    imperialPlate45lb.setHeight(1);
                    imperialPlate45lb.setWidth(0.85f);
                    imperialPlate45lb.setColor("#4885ed");
                    imperialPlate45lb.setActive(true);
                    imperialPlate45lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate45lb);

                    // 35 lb plate
                    Plate imperialPlate35lb = new Plate();
                    imperialPlate35lb.setUser(user);
                    imperialPlate35lb.setWeight(35);
                    imperialPlate35lb.setHeight(1);
                    imperialPlate35lb.setWidth(0.7f);
                    imperialPlate35lb.setColor("#f4c20d");
                    imperialPlate35lb.setActive(true);
                    imperialPlate35lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate35lb);

                    // 25 lb plate
                    Plate imperialPlate25lb = new Plate();
                    imperialPlate25lb.setUser(user);
                    imperialPlate25lb.setWeight(25);
                    imperialPlate25lb.setHeight(1);
                    imperialPlate25lb.setWidth(0.55f);
                    imperialPlate25lb.setColor("#3cba54");
                    imperialPlate25lb.setActive(true);
                    imperialPlate25lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate25lb);

                    // 15 lb plate
                    Plate imperialPlate15lb = new Plate();
                    imperialPlate15lb.setUser(user);
                    imperialPlate15lb.setWeight(15);
                    // 15 lb is the first pound plate below full height, at 0.65.
                    imperialPlate15lb.setHeight(0.65f);
                    imperialPlate15lb.setWidth(0.6f);
                    imperialPlate15lb.setColor("#4885ed");
                    imperialPlate15lb.setActive(false);
                    imperialPlate15lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate15lb);

                    // 10 lb plate
                    Plate imperialPlate10lb = new Plate();
                    imperialPlate10lb.setUser(user);
                    imperialPlate10lb.setWeight(10);
                    imperialPlate10lb.setHeight(0.6f);
                    imperialPlate10lb.setWidth(0.6f);
                    imperialPlate10lb.setColor("#ffffff");
                    imperialPlate10lb.setActive(true);
                    imperialPlate10lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate10lb);

                    // 5 lb plate
                    Plate imperialPlate5lb = new Plate();
                    imperialPlate5lb.setUser(user);
                    imperialPlate5lb.setWeight(5);
                    imperialPlate5lb.setHeight(0.55f);
                    imperialPlate5lb.setWidth(0.5f);
                    imperialPlate5lb.setColor("#db3236");
                    imperialPlate5lb.setActive(true);
                    imperialPlate5lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate5lb);

                    // 2.5 lb plate
                    Plate imperialPlate2_5lb = new Plate();
                    imperialPlate2_5lb.setUser(user);
                    imperialPlate2_5lb.setWeight(2.5);
                    imperialPlate2_5lb.setHeight(0.4f);
                    imperialPlate2_5lb.setWidth(0.5f);
                    imperialPlate2_5lb.setColor("#f4c20d");
                    imperialPlate2_5lb.setActive(true);
                    imperialPlate2_5lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate2_5lb);

                    // 1 lb plate
                    Plate imperialPlate1lb = new Plate();
                    imperialPlate1lb.setUser(user);
                    imperialPlate1lb.setWeight(1);
                    imperialPlate1lb.setHeight(0.3f);
                    imperialPlate1lb.setWidth(0.5f);
                    imperialPlate1lb.setColor("#ffffff");
                    imperialPlate1lb.setActive(false);
                    imperialPlate1lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate1lb);

                    // 0.5 lb plate
                    Plate imperialPlate0_5lb = new Plate();
                    imperialPlate0_5lb.setUser(user);
                    imperialPlate0_5lb.setWeight(0.5);
                    imperialPlate0_5lb.setHeight(0.2f);
                    imperialPlate0_5lb.setWidth(0.5f);
                    imperialPlate0_5lb.setColor("#f4c20d");
                    imperialPlate0_5lb.setActive(false);
                    imperialPlate0_5lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate0_5lb);

                }
                // Second batch. Any metric count from 0 to 10 gets it, so both fresh accounts and
                // accounts holding only the first batch receive these plates, except the 15 lb
                // plate, which a fresh account already gets in the first batch. All plates in this
                // batch start inactive.
                if (size <= 10) {
                    // 0.75 kg plate
                    Plate metricPlate0_75kg = new Plate();
                    metricPlate0_75kg.setUser(user);
                    // Height 0.25 places the 0.75 kg plate between the 0.5 kg plate (0.2) and the
                    // 1 kg plate (0.3).
                    metricPlate0_75kg.setWeight(0.75);
                    metricPlate0_75kg.setHeight(0.25f);
                    metricPlate0_75kg.setWidth(0.5f);
                    metricPlate0_75kg.setColor("#db3236");
                    metricPlate0_75kg.setActive(false);
                    metricPlate0_75kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate0_75kg);

                    // 0.25 kg plate
                    Plate metricPlate0_25kg = new Plate();
                    metricPlate0_25kg.setUser(user);
                    metricPlate0_25kg.setWeight(0.25);
                    metricPlate0_25kg.setHeight(0.2f);
                    metricPlate0_25kg.setWidth(0.5f);
                    metricPlate0_25kg.setColor("#f4c20d");
                    metricPlate0_25kg.setActive(false);
                    metricPlate0_25kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate0_25kg);

                    // 15 lb plate
                    Plate imperialPlate15lb = new Plate();
                    imperialPlate15lb.setUser(user);
                    imperialPlate15lb.setWeight(15);
                    imperialPlate15lb.setHeight(0.65f);
                    imperialPlate15lb.setWidth(0.6f);
                    imperialPlate15lb.setColor("#4885ed");
                    imperialPlate15lb.setActive(false);
                    imperialPlate15lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    // Worked case: a user holding only the first batch has size 10, so the 15 lb
                    // plate is added here; with size 0 the object is built but never inserted. For
                    // a new user, this batch brings the kilogram count from 10 to 12.
                    if (size != 0) {
                        plates.add(imperialPlate15lb);
                    }

                    // 1.25 lb plate
                    Plate imperialPlate1_25lb = new Plate();
                    imperialPlate1_25lb.setUser(user);
                    // Height 0.3 matches the 1 lb plate, so 1.25 lb and 1 lb have the same size.
                    imperialPlate1_25lb.setWeight(1.25);
                    imperialPlate1_25lb.setHeight(0.3f);
                    imperialPlate1_25lb.setWidth(0.5f);
                    imperialPlate1_25lb.setColor("#ffffff");
                    imperialPlate1_25lb.setActive(false);
                    imperialPlate1_25lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate1_25lb);
                }
                // Third batch for any kilogram count up to 12, which includes a user holding the
                // first two batches. It adds 1.5 kg and 3.3 lb, both inactive, and brings that
                // user to 13 kilogram plates, at which point later calls add nothing.
                if (size <= 12) {
                    // 1.5 kg plate
                    Plate metricPlate1_5kg = new Plate();
                    metricPlate1_5kg.setUser(user);
                    metricPlate1_5kg.setWeight(1.5);
                    metricPlate1_5kg.setHeight(0.45f);
                    metricPlate1_5kg.setWidth(0.55f);
                    metricPlate1_5kg.setColor("#f4c20d");
                    metricPlate1_5kg.setActive(false);
                    metricPlate1_5kg.setWeightUnitValue(WeightUnit.WEIGHT_METRIC.getValue());
                    plates.add(metricPlate1_5kg);

                    // 3.3 lb plate
                    Plate imperialPlate3_3lb = new Plate();
                    imperialPlate3_3lb.setUser(user);
                    // Same height, width and color as the 1.5 kg plate above.
                    imperialPlate3_3lb.setWeight(3.3);
                    imperialPlate3_3lb.setHeight(0.45f);
                    imperialPlate3_3lb.setWidth(0.55f);
                    imperialPlate3_3lb.setColor("#f4c20d");
                    imperialPlate3_3lb.setActive(false);
                    imperialPlate3_3lb.setWeightUnitValue(WeightUnit.WEIGHT_US.getValue());
                    plates.add(imperialPlate3_3lb);
                }

                // One insert call writes the whole list; when no batch applied, the list is empty
                // and nothing is stored.
                transactionRealm.insert(plates);
            }
        });
    }

    /**
     * Public form of the unfiltered query for any unit, returning active and inactive plates
     * together.
     */
    public RealmList<Plate> getPlates(WeightUnit weightUnit) {
        return getPlates(false, weightUnit);
    }

    /**
     * The flag is written inside a transaction on the default Realm. plate must be a managed
     * object that can be used on the calling thread, because Realm only persists changes to
     * managed objects written inside a transaction.
     */
    public void setPlateActivation(Plate plate, boolean isPlateActive) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                plate.setActive(isPlateActive);
            });
        }
    }
}
