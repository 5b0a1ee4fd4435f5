/*
 * Defines the three roles of the profile screen. The View shows a live list of widgets and the
 * goal dialogs. The Presenter reacts to view events and database changes, and the Repository reads
 * and writes the user and widgets. The presenter holds both the view and the repository: view
 * callbacks go to the presenter, which writes through the repository and then tells the view which
 * widgets to rebind.
 */
package io.sydarix.strong.main.profile;

import android.content.Context;

import com.google.gson.JsonObject;

import io.realm.RealmResults;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.main.profile.widgets.ViewWrapperCardView;
import io.sydarix.strong.main.profile.widgets.WidgetType;
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;
import io.sydarix.strong.util.Condition;

import java.io.File;

import javax.annotation.Nullable;

import rx.Subscription;
import rx.functions.Action1;

public interface ProfileContract {
    interface View {

        void setData(RealmResults<Widget> data);

        /**
         * The condition picks which widgets get rebound with the payload; in ProfileFragment a
         * condition that accepts null rebinds every row.
         */
        void updateWidgets(@Nullable Object payload, Condition<Widget> condition);

        boolean isVisible();

        void setRefreshing(boolean isRefreshing);

        Context getContext();

        void showWorkoutsPerWeekGoalDialog(int defaultValue);

        void showDailyMacroGoalDialog(Nutrients nutrients);

        void showCaloriesGoalDialog(float defaultValue);
    }

    interface Presenter {

        void didUpdateAvatar(@Nullable File file);

        void subscribe();

        void unsubscribe();

        void initUI();

        void syncData();

        void onWorkoutsPerWeekChosen(int workoutsPerWeek);

        void onTargetNutrientsChanged(Nutrients nutrients);

        void onTargetCaloriesChanged(float calories);

        void deleteWidget(Widget widget);

        void addCardView(WidgetType widgetType, String widgetSubType);

        /**
         * Returns a payload for a partial rebind of the clicked row, or null when nothing needs
         * rebinding.
         */
        Object onOptionClicked(ViewWrapperCardView widget, int option, boolean delete);

        void onGoogleFitAuthorized(Context context);
    }

    interface Repository {

        void updateAvatar(@Nullable File file);

        User getUser();

        RealmResults<Widget> getVisibleWidgets();

        /**
         * The caller holds the returned Subscription and must unsubscribe it when it stops
         * listening.
         */
        Subscription subscribeForDBChanges(Class[] clazz, Action1<DBNotification> completion);

        void setWorkoutsPerWeekGoal(int workoutsPerWeek, User user);

        void setNutrientsGoal(Nutrients nutrients);

        void setCaloriesGoal(float calories);

        void updateWidgetParameters(Widget widget, JsonObject parameters);

        void addWidget(WidgetType widgetType, String widgetSubType);

        void hideWidget(Widget widget);
    }
}
