/*
 * Drives the profile screen by loading the user and visible widgets into the view. It turns option
 * clicks into goal dialogs, widget removal or widget setting changes, and writes chosen goals and
 * avatars through the repository. A database subscription on Workout and User rebinds
 * workouts-per-week widgets whenever either changes. The user is cached by initUI, so option
 * clicks and goal choices read whichever user was last loaded.
 */
package io.sydarix.strong.main.profile;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.RealmObject;
import io.sydarix.strong.R;
import io.sydarix.strong.common.google_fit.GoogleFitHelper;
import io.sydarix.strong.common.google_fit.GoogleFitReceiver;
import io.sydarix.strong.data.UserGoalHelper;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.main.profile.avatar.AvatarBus;
import io.sydarix.strong.main.profile.avatar.AvatarEvent;
import io.sydarix.strong.main.profile.widgets.NutritionType;
import io.sydarix.strong.main.profile.widgets.ViewWrapperCardView;
import io.sydarix.strong.main.profile.widgets.WidgetType;
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;

import java.io.File;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Subscription;

public class ProfilePresenter implements ProfileContract.Presenter {

    private final ProfileContract.View view;
    private final ProfileContract.Repository repository;
    private final SyncHelper syncHelper;

    private Subscription dbChangeSubscription;
    /**
     * Cached by fetchAllData; the goal dialogs and onWorkoutsPerWeekChosen read it, so initUI must
     * have run first.
     */
    private User user;

    @Inject
    public ProfilePresenter(ProfileContract.View view, ProfileContract.Repository repository, SyncHelper syncHelper) {
        this.view = view;
        this.repository = repository;
        this.syncHelper = syncHelper;
    }

    @Override
    public void initUI() {
        fetchAllData();
        view.setData(repository.getVisibleWidgets());
    }

    private void fetchAllData() {
        this.user = repository.getUser();
    }

    @Override
    public void subscribe() {
        dbChangeSubscription = repository.subscribeForDBChanges(
                new Class[] {
                        Workout.class,
                        User.class
                },
                (dbNotification) -> {
                    // Only valid WORKOUTS_PER_WEEK widgets are rebound, each with the data-changed
                    // payload.
                    view.updateWidgets(
                            "PAYLOAD_DATA_CHANGED",
                            (e) -> RealmObject.isValid(e)
                                    && e.getType() == WidgetType.WORKOUTS_PER_WEEK);
                });
    }

    @Override
    public void unsubscribe() {
        if(dbChangeSubscription != null) {
            dbChangeSubscription.unsubscribe();
            dbChangeSubscription = null;
        }
    }

    @Override
    public void syncData() {
        // Both setRefreshing calls do nothing in ProfileFragment.
        view.setRefreshing(true);
        syncHelper.syncDataExcludeGlobalData();
        GoogleFitHelper.updateNutrition(view.getContext(), new GoogleFitReceiver.ResultReceiverCallBack<Void>() {
            @Override
            public void onSuccess(Void status) {
                view.setRefreshing(false);
                // A condition true for every widget, null included, makes the fragment rebind all
                // rows.
                view.updateWidgets("PAYLOAD_DATA_CHANGED", (w) -> true);
            }

            @Override
            public void onError(Exception e) {
                view.setRefreshing(false);
            }
        });
    }

    @Override
    public void onWorkoutsPerWeekChosen(int workoutsPerWeek) {
        // Skips the write when the goal is unchanged, so picking the current value leaves the
        // database untouched.
        if(UserGoalHelper.getWorkoutsPerWeek(user) != workoutsPerWeek) {
            repository.setWorkoutsPerWeekGoal(workoutsPerWeek, user);
        }
    }

    @Override
    public void onTargetNutrientsChanged(Nutrients nutrients) {
        repository.setNutrientsGoal(nutrients);
    }

    @Override
    public void onTargetCaloriesChanged(float calories) {
        repository.setCaloriesGoal(calories);
    }

    @Override
    public void deleteWidget(Widget widget) {
        repository.hideWidget(widget);
    }

    @Override public void didUpdateAvatar(@Nullable File file) {
        repository.updateAvatar(file);
        // The user is uploaded after the avatar has been written locally.
        syncHelper.uploadUser();
        // Only deletion posts an event here; the fragment refreshes its first row on any avatar
        // event.
        if (file == null) {
            AvatarBus.getInstance().postEvent(AvatarEvent.DELETED);
        }
    }

    @Override
    public void onGoogleFitAuthorized(Context context) {
        // Marks authentication as done, then pulls all Google Fit data.
        GoogleFitHelper.authenticationCompleted(context);
        GoogleFitHelper.syncAllData(context);
    }

    @Override
    public void addCardView(WidgetType widgetType, String widgetSubType) {
        repository.addWidget(widgetType, widgetSubType);
    }

    @Override
    public Object onOptionClicked(ViewWrapperCardView widget, int option, boolean delete) {
        Widget data = widget.getWidgetData();
        // Deletion hides the widget and needs no partial rebind, so null is returned.
        if(delete) {
            deleteWidget(data);
            return null;
        }

        if(data.getType() == WidgetType.NUTRITION) {
            // The chart type picks the dialog: daily macros edit the nutrient goal, weekly
            // calories edit the calorie goal, and other chart types do nothing.
            Object type = data.getChartType();
            if(NutritionType.DAILY_MACROS.equals(type)) {
                view.showDailyMacroGoalDialog(UserGoalHelper.getNutrients(user));
            } else if (NutritionType.CALORIES_THIS_WEEK.equals(type)) {
                view.showCaloriesGoalDialog(UserGoalHelper.getCalories(user));
            }
        } else if (data.getType() == WidgetType.WORKOUTS_PER_WEEK) {
            int target = UserGoalHelper.getWorkoutsPerWeek(user);
            // A zero or negative goal starts the picker at 1, e.g. target 0 gives 1, while target
            // 4 stays 4.
            view.showWorkoutsPerWeekGoalDialog(target > 0 ? target : 1);
        } else if (data.getType() == WidgetType.EXERCISE && option == 0) {
            // Option 0 of an exercise card toggles the trend line: if its label is the
            // show-trend-line string the line is turned on, otherwise it is turned off.
            int printedOption = widget.getOptionLabels()[option];
            boolean showTrendLine = printedOption == R.string.profile__show_trend_line;
            // Only the showTrendLine key is replaced and other stored parameters are kept; the
            // returned payload makes the fragment rebind just this row.
            JsonObject parameters = new JsonParser().parse(data.getParameters()).getAsJsonObject();
            parameters.remove("showTrendLine");
            parameters.addProperty("showTrendLine", showTrendLine);
            repository.updateWidgetParameters(data, parameters);
            return "PAYLOAD_DATA_CHANGED";
        }
        return null;
    }
}
