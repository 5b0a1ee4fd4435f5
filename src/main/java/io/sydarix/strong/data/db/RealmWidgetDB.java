/*
 * Manages the current user's profile widgets: creating them, listing the visible ones in order,
 * hiding them and renumbering their indexes. Visible widgets keep indexes 0, 1, 2 and so on, and
 * every change to index or hidden state sets hasLocalChanges so getSyncableWidgets picks the
 * widget up. Several methods create or modify managed objects without opening a transaction, so
 * callers must already be inside a Realm write transaction.
 */
package io.sydarix.strong.data.db;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.main.profile.widgets.WidgetType;

import java.util.List;
import java.util.UUID;

public class RealmWidgetDB {
    private RealmUserDB realmUserDB;

    public RealmWidgetDB(RealmUserDB realmUserDB) {
        this.realmUserDB = realmUserDB;
    }

    public Widget addWidget(WidgetType type, String parameter) {
        try (Realm realm = Realm.getDefaultInstance()) {
            String uniqueId = UUID.randomUUID().toString();
            Widget widget = realm.createObject(Widget.class, uniqueId);
            // The count is taken before the user is set on the new widget, so the new row fails
            // the user filter and is not counted; with visible indexes 0, 1, 2 the new widget gets
            // 3.
            int newIndex = getVisibleWidgets().size();

            widget.setUser(realmUserDB.getUser());
            widget.setType(type);
            widget.setParameters(parameter);
            widget.setIndex(newIndex);
            widget.setHidden(false);
            widget.setLocalChanges(true);
            return widget;
        }
    }

    public RealmResults<Widget> getVisibleWidgets() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Widget.class
            ).equalTo("user.objectId", realmUserDB.getUser().getObjectId()
            ).equalTo("isHidden", false
            ).sort("index", Sort.ASCENDING
            ).findAll();
        }
    }

    /**
     * Widgets flagged with hasLocalChanges, hidden ones included, since hiding a widget also sets
     * the flag.
     */
    public RealmResults<Widget> getSyncableWidgets() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Widget.class
            ).equalTo("user.objectId", realmUserDB.getUser().getObjectId()
            ).equalTo("hasLocalChanges", true
            ).findAll();
        }
    }

    /**
     * Renumbering after hiding closes the gap: visible indexes 0, 1, 2 with index 1 hidden become
     * 0, 1.
     */
    public void hideWidget(Widget widget) {
        widget.setHidden(true);
        widget.setLocalChanges(true);
        updateIndexes();
    }

    /**
     * Assigns consecutive indexes from startIndex and flags every widget as changed, even those
     * whose index did not change; with startIndex 4 and two widgets they get 4 and 5.
     */
    public List<Widget> updateIndexes(List<Widget> widgetsList, int startIndex) {
        for (int i = 0; i < widgetsList.size(); i++) {
            Widget widget = widgetsList.get(i);
            widget.setIndex(startIndex + i);
            widget.setLocalChanges(true);
        }

        return widgetsList;
    }

    public void updateIndexes() {
        updateIndexes(getVisibleWidgets());
    }

    /**
     * Only widgets whose index actually changes are flagged, so untouched widgets are not synced
     * again.
     */
    public void updateIndexes(List<Widget> widgetsList) {
        for (int i = 0; i < widgetsList.size(); i++) {
            if (widgetsList.get(i).getIndex() != i) {
                widgetsList.get(i).setIndex(i);
                widgetsList.get(i).setLocalChanges(true);
            }
        }
    }

    /**
     * Deletes every widget of the current user, hidden ones included.
     */
    public void deleteWidgets() {
        try (Realm realm = Realm.getDefaultInstance()) {
            for (Widget widget : realm.where(Widget.class).equalTo("user.objectId",
                    realmUserDB.getUser().getObjectId()).findAll()) {
                widget.deleteFromRealm();
            }
        }
    }

    public void createDefaultWidgetIfNeeded() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<Widget> widgetsList = realm.where(Widget.class
            ).equalTo("user.objectId", realmUserDB.getUser().getObjectId()
            ).findAll();

            // If there is no widget, create default
            if (widgetsList.size() == 0) {
                // The default is a WORKOUTS_PER_WEEK widget at index 0, flagged as changed so it
                // is synced; hidden and parameters keep their field defaults.
                String uniqueId = UUID.randomUUID().toString();
                Widget widget = realm.createObject(Widget.class, uniqueId);
                widget.setUser(realmUserDB.getUser());
                widget.setLocalChanges(true);
                widget.setIndex(0);
                widget.setType(WidgetType.WORKOUTS_PER_WEEK);
            }
        }
    }
}
