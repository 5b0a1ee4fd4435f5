/*
 * Reads and writes the current user's bars in Realm, scoping every query by the object id that
 * RealmUserDB.getUser returns. Each method opens the default Realm in try-with-resources, and
 * writes run in executeTransaction so a batch of changes commits together. index sets list order,
 * with new custom bars taking the next index after the highest. The default flag is moved by
 * changeDefaultBar and deleteBar rather than set directly, and newBar builds the unmanaged objects
 * those transactions insert.
 */
package io.sydarix.strong.data.db;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.User;

import java.util.UUID;

/**
 * Bar types of the current user, ordered by index. The predefined bars keep fixed ids; the "none"
 * bar weighs nothing and is not editable.
 */
public class RealmBarDB {
    /**
     * Fixed id of the weightless bar; getEditableBars filters it out and getNoneBar looks it up.
     */
    private static final String NONE_BAR_ID = "NONE";

    private RealmUserDB realmUserDB;

    public RealmBarDB(RealmUserDB realmUserDB) {
        this.realmUserDB = realmUserDB;
    }

    /**
     * Includes the none bar, which sits last among the predefined ones at index 4.
     */
    public RealmResults<Bar> getAllBars() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Bar.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .sort("index", Sort.ASCENDING)
                    .findAll();
        }
    }

    /**
     * All bars except the "none" bar.
     */
    public RealmResults<Bar> getEditableBars() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Bar.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .notEqualTo("id", NONE_BAR_ID)
                    .sort("index", Sort.ASCENDING)
                    .findAll();
        }
    }

    /**
     * Numeric ids go through the string lookup, so 7 matches a bar whose id is "7".
     */
    public Bar getBar(int id) {
        return getBar(String.valueOf(id));
    }

    /**
     * Returns null for an empty id or when the user has no bar with that id.
     */
    public Bar getBar(String id) {
        // A null id is treated like an empty one.
        if (id == null || id.isEmpty()) {
            return null;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Bar.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("id", id)
                    .findFirst();
        }
    }

    /**
     * findFirst returns null when no bar of the user is flagged default.
     */
    public Bar getDefaultBar() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Bar.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("isDefault", true)
                    .findFirst();
        }
    }

    public Bar getNoneBar() {
        return getBar(NONE_BAR_ID);
    }

    /**
     * Olympic (20 kg / 45 lb, the default), short (15 kg / 33 lb), EZ (7 kg / 15 lb), hex
     * (34 kg / 75 lb) and the "none" bar, in one transaction.
     */
    public void createPreDefinedBars() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // All five bars are inserted in one transaction, so either every predefined bar is
            // added or none is.
            realm.executeTransaction(transactionRealm -> {
                User user = realmUserDB.getUser();
                RealmList<Bar> bars = new RealmList<>();
                // Only the Olympic bar is flagged default; indices 0 to 4 fix the list order.
                bars.add(newBar(user, "OLYMPIC_BAR", "Olympic Bar", 20.0, 45.0, 0, true));
                bars.add(newBar(user, "SHORT_BAR", "Short Bar", 15.0, 33.0, 1, false));
                bars.add(newBar(user, "EZ_BAR", "EZ Bar", 7.0, 15.0, 2, false));
                bars.add(newBar(user, "HEX_BAR", "Hex Bar", 34.0, 75.0, 3, false));
                bars.add(newBar(user, NONE_BAR_ID, "None", 0.0, 0.0, 4, false));
                transactionRealm.insert(bars);
            });
        }
    }

    /**
     * A custom bar goes after the existing ones.
     */
    public void createBar(final String barName, final double kilograms, final double pounds) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                // Read inside the transaction so the max reflects the current bars. With no bars
                // max returns null and the bar gets index 0; with indices 0 to 4 it gets 5.
                Number maxIndex = getAllBars().max("index");
                int index = maxIndex == null ? 0 : maxIndex.intValue() + 1;
                // A random UUID keeps custom ids apart from the fixed predefined ones such as
                // OLYMPIC_BAR.
                transactionRealm.insert(newBar(realmUserDB.getUser(), UUID.randomUUID().toString(),
                        barName, kilograms, pounds, index, false));
            });
        }
    }

    /**
     * Exactly the given bar is the default afterwards.
     */
    public void changeDefaultBar(final Bar bar) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                // Clearing every bar first, the given one included, then setting it leaves exactly
                // one default even if several were flagged.
                for (Bar other : getAllBars()) {
                    other.setDefault(false);
                }
                bar.setDefault(true);
            });
        }
    }

    /**
     * Deleting the default bar makes the first remaining editable bar the default.
     */
    public void deleteBar(final Bar bar) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                // Flag and id are read before deleteFromRealm, since a deleted Realm object can no
                // longer be read.
                boolean wasDefault = bar.isDefault();
                String id = bar.getId();
                bar.deleteFromRealm();
                if (wasDefault) {
                    // Walks the editable bars in index order, so the lowest-index remaining bar
                    // other than the deleted id is promoted and the none bar never is; if no
                    // editable bar remains, no bar is default.
                    for (Bar other : getEditableBars()) {
                        if (!other.getId().equals(id)) {
                            other.setDefault(true);
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds an unmanaged Bar; it is stored only when a caller passes it to insert inside a
     * transaction.
     */
    private static Bar newBar(User user, String id, String name, double kilograms, double pounds, int index,
                              boolean isDefault) {
        Bar bar = new Bar();
        bar.setUser(user);
        bar.setId(id);
        bar.setName(name);
        bar.setKilograms(kilograms);
        bar.setPounds(pounds);
        bar.setIndex(index);
        bar.setDefault(isDefault);
        return bar;
    }
}
