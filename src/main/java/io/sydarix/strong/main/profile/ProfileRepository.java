/*
 * Persists profile data in Realm. Reads of the user and visible widgets go through RealmDB, and
 * each write runs inside realm.executeTransaction so managed objects can be changed.
 * updateWidgetParameters and updateAvatar also set a local-changes flag on what they modify.
 */
package io.sydarix.strong.main.profile;

import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmResults;
import io.sydarix.strong.data.UserGoalHelper;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.main.profile.widgets.WidgetType;
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;
import io.sydarix.strong.main.profile.widgets.nutrition.Split;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class ProfileRepository implements ProfileContract.Repository {

    private Realm realm;

    private RealmDB realmDB;

    @Inject
    public ProfileRepository(Realm realm, RealmDB realmDB) {
        this.realm = realm;
        this.realmDB = realmDB;
    }

    @Override
    public User getUser() {
        return realmDB.getUser();
    }

    @Override
    public RealmResults<Widget> getVisibleWidgets() {
        return realmDB.getVisibleWidgets();
    }

    @Override
    public void setNutrientsGoal(Nutrients nutrients) {
        realm.executeTransaction((r) -> {
            realmDB.setNutrientsGoal(nutrients);
        });
    }

    @Override
    public void setCaloriesGoal(float calories) {
        realm.executeTransaction((r) -> {
            realmDB.setCaloriesGoal(calories);
        });
    }

    @Override
    public void setWorkoutsPerWeekGoal(int workoutsPerWeek, User user) {
        realm.executeTransaction((r) -> {
            // The passed user is changed inside this transaction, so it must be a managed object
            // of this realm.
            UserGoalHelper.setWorkoutsPerWeek(workoutsPerWeek, user);
        });
    }

    @Override
    public void updateWidgetParameters(Widget widget, JsonObject parameters) {
        realm.executeTransaction((r) -> {
            widget.setParameters(parameters.toString());
            // Flags the widget as locally changed in the same transaction as the new parameters.
            widget.setLocalChanges(true);
        });
    }

    @Override
    public Subscription subscribeForDBChanges(Class[] clazz, Action1<DBNotification> completion) {
        return realmDB.subscribeForDBChanges(clazz, completion);
    }

    @Override
    public void addWidget(WidgetType widgetType, String widgetSubType) {
        realm.executeTransaction((r) -> {
            Widget widget = realmDB.addWidget(widgetType, widgetSubType);
            // Seeds a default nutrient goal of 2000 with a 0.5/0.25/0.25 split, but only when
            // RealmDB returned a nutrition widget and the calorie goal is 0.
            if(widget != null && widgetType == WidgetType.NUTRITION && UserGoalHelper.getCalories(getUser()) == 0) {
                realmDB.setNutrientsGoal(Nutrients.inflate(2000, new Split(0.5f, 0.25f, 0.25f)));
            }
        });
    }

    @Override
    public void hideWidget(Widget widget) {
        realm.executeTransaction((r) -> {
            realmDB.hideWidget(widget);
        });
    }

    @Override
    public void updateAvatar(File file) {
        realm.executeTransaction((r) -> {
            if (file != null) {
                // Stores the absolute file path; a null file clears the avatar instead.
                getUser().setAvatar(file.getAbsolutePath());
            } else {
                getUser().setAvatar(null);
            }
            // Marks the user as locally changed in both cases, within the same transaction.
            getUser().setHasLocalChanges(true);
        });
    }
}
