/*
 * Maps a profile widget's type, and for nutrition widgets its chart type, to what the profile card
 * shows: title, placeholder text, an optional Google Fit connect button, option menu labels, goal
 * and data access checks, and the chart itself. Each branching method checks the cases in the same
 * order: nutrition with calories this week, nutrition with daily macros, then workouts per week.
 * Unmatched types fall through to a default such as an empty string, 0, null, false or no change.
 * setView pulls data from the user's goals, ChartHelper, SharedPreferences or placeholder data and
 * installs the result in the ViewWrapperCardView.
 */
package io.sydarix.strong.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.BarData;

import io.sydarix.strong.R;
import io.sydarix.strong.data.UserGoalHelper;
import io.sydarix.strong.data.charts.chart.CaloriesThisWeekBarChart;
import io.sydarix.strong.data.charts.chart.StrongStackedBarChart;
import io.sydarix.strong.data.charts.data.PlaceholderData;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.main.profile.widgets.NutritionType;
import io.sydarix.strong.main.profile.widgets.ViewWrapperCardView;
import io.sydarix.strong.main.profile.widgets.WidgetType;
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;
import io.sydarix.strong.main.profile.widgets.nutrition.views.NutrientsLayout;
import io.sydarix.strong.util.helpers.ChartHelper;
import io.sydarix.strong.util.helpers.DateHelper;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WidgetUtil {

    /**
     * Exercise widgets and nutrition widgets with any other chart type get an empty title.
     */
    public static String getTitle(Widget widget, Context context) {
        if (widget.getType() == WidgetType.NUTRITION &&
                widget.getChartType() == NutritionType.CALORIES_THIS_WEEK) {
            return context.getString(R.string.profile__calories_this_week);
        } else if (widget.getType() == WidgetType.NUTRITION &&
                widget.getChartType() == NutritionType.DAILY_MACROS) {
            return context.getString(R.string.profile__daily_macros);
        } else if (widget.getType() == WidgetType.WORKOUTS_PER_WEEK) {
            return context.getString(R.string.profile__workouts_per_week);
        }

        return "";
    }

    @StringRes
    public static int getPlaceholderText(Widget widget, boolean connectedToGoogleFit) {
        if (widget.getType() == WidgetType.NUTRITION &&
                widget.getChartType() == NutritionType.CALORIES_THIS_WEEK) {
            return connectedToGoogleFit ?
                    R.string.profile__no_nutrition_information_available_this_week :
                    R.string.profile__widget_placeholder_google_fit;
        } else if (widget.getType() == WidgetType.NUTRITION &&
                widget.getChartType() == NutritionType.DAILY_MACROS) {
            return connectedToGoogleFit ?
                    R.string.profile__no_nutrition_information_available_for_today :
                    R.string.profile__widget_placeholder_google_fit;
        } else if (widget.getType() == WidgetType.WORKOUTS_PER_WEEK) {
            return R.string.profile__workouts_per_week_placeholder_description;
        }

        return 0;
    }

    @Nullable
    public static View getPlaceholderAction(Widget widget, ViewGroup parent, boolean connectedToGoogleFit) {
        // Any nutrition widget, whatever its chart type, gets the connect button when not
        // connected; it is inflated with attachToRoot false, so it picks up the parent's layout
        // params, but the caller must add it.
        if (!connectedToGoogleFit && widget.getType() == WidgetType.NUTRITION) {
            return LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.connect_to_google_fit_button, parent, false);
        } else {
            return null;
        }
    }

    /**
     * Exercise widgets offer only delete, while all others put the add or edit goal label first,
     * so the meaning of index 0 depends on the widget type.
     */
    public static int[] getOptionLabels(Widget widget, boolean userHasGoal) {
        if (widget.getType() == WidgetType.EXERCISE) {
            return new int[] { R.string.all__delete };
        } else {
            return new int[] {
                    userHasGoal ? R.string.profile__edit_goal : R.string.profile__add_goal,
                    R.string.all__delete
            };
        }
    }

    /**
     * A goal counts as set only when the stored value is strictly positive; zero means no goal.
     */
    public static boolean hasGoal(Widget widget) {
        if (widget.getType() == WidgetType.NUTRITION) {
            return UserGoalHelper.getCalories(widget.getUser()) > 0.0f;
        } else if (widget.getType() == WidgetType.WORKOUTS_PER_WEEK) {
            return UserGoalHelper.getWorkoutsPerWeek(widget.getUser()) > 0;
        } else {
            return false;
        }
    }

    public static boolean isDataAccessible(Widget widget) {
        // Only nutrition data depends on Google Fit, so every other widget type is always
        // accessible.
        if (widget.getType() == WidgetType.NUTRITION && !widget.getUser().isConnectedToGoogleFit()) {
            return false;
        }

        return true;
    }

    /**
     * The two nutrition branches reuse the card's current child when it already has the right
     * class; the workouts branch always builds a new chart, and other widget types leave the card
     * unchanged.
     */
    public static void setView(ViewWrapperCardView view, RealmDB db) {
        User user = view.getWidgetData().getUser();
        WidgetType widgetType = view.getWidgetData().getType();
        Context context = view.getContext();

        if (widgetType == WidgetType.NUTRITION
                && view.getWidgetData().getChartType() == NutritionType.CALORIES_THIS_WEEK) {
            float goalCalories = UserGoalHelper.getCalories(user);
            Calendar cal = DateHelper.getLocalizedCalendar(user.getFirstWeekday());
            BarData barData = ChartHelper.getCaloriesThisWeek(context, goalCalories, cal);

            // A null result from ChartHelper means there is no real data; placeholder bars are
            // drawn instead, and the card is flagged as empty.
            boolean dataEmpty = barData == null;
            if (dataEmpty) {
                barData = PlaceholderData.getCaloriesThisWeekPlaceholderBarData(context, goalCalories);
            }

            View chartView = view.getView();
            // A null view also fails the instanceof test, so a new chart is built with a minimum
            // height of 175dp; reusing an existing one avoids rebuilding it on each refresh.
            if (chartView == null || !(chartView instanceof CaloriesThisWeekBarChart)) {
                chartView = new CaloriesThisWeekBarChart(context);
                chartView.setMinimumHeight((int) UIUtil.dpToPixels(context, 175));
            }

            ((CaloriesThisWeekBarChart) chartView).setTargetCalories(goalCalories);
            ((CaloriesThisWeekBarChart) chartView).setFirstWeekDay(user.getFirstWeekday());
            ((CaloriesThisWeekBarChart) chartView).setData(barData, false);

            view.setView(chartView);
            view.setDataEmpty(dataEmpty);
        } else if (widgetType == WidgetType.NUTRITION
                && view.getWidgetData().getChartType() == NutritionType.DAILY_MACROS) {
            // Today's intake is read from shared preferences, while the targets come from the
            // user's stored goals.
            Nutrients nutrients = SharedPreferencesHelper.getTodayNutrients(context);
            Nutrients goalNutrients = UserGoalHelper.getNutrients(user);

            View chartView = view.getView();
            if (chartView == null || !(chartView instanceof NutrientsLayout)) {
                chartView = new NutrientsLayout(context);
            }
            ((NutrientsLayout) chartView).setProgress(nutrients);
            ((NutrientsLayout) chartView).setTarget(goalNutrients);
            // invalidate() forces a redraw so a reused layout shows the new progress and targets.
            chartView.invalidate();

            view.setView(chartView, chartView.getLayoutParams());
            // The card counts as empty only when today's calories are exactly zero, even if other
            // nutrients are present.
            view.setDataEmpty(nutrients.getCalories() == 0);
        } else if (widgetType == WidgetType.WORKOUTS_PER_WEEK) {
            int workoutsGoal = UserGoalHelper.getWorkoutsPerWeek(user);
            // The same week count sets how far back the data reaches and how many weeks the chart
            // axis covers, so the two stay aligned.
            int numberOfWeeks = 8;

            BarData barData = ChartHelper.getWorkoutsPerWeekBarData(
                context, db, workoutsGoal, numberOfWeeks, user.getFirstWeekday()
            );

            boolean dataEmpty = barData == null;
            if (dataEmpty) {
                barData = PlaceholderData.getWorkoutsPerWeekPlaceholderBarData(context);
            }

            //Setting bar width of bar data
            float barWidth = 0.5f;
            // In MPAndroidChart, bar width is a fraction of the x spacing, so 0.5 fills half the
            // gap between adjacent weeks.
            barData.setBarWidth(barWidth);

            //Constructing chart view
            int goalWorkoutsPerWeek = UserGoalHelper.getWorkoutsPerWeek(user);
            // The chart ends at the current date, starts weeks on the user's first weekday, and
            // takes its y-axis ceiling from the highest value in the data, which may be
            // placeholder data.
            StrongStackedBarChart chart = new StrongStackedBarChart(context, new Date(), user.getFirstWeekday(), numberOfWeeks, barData.getYMax());
            chart.setData(barData);
            chart.addGoal(goalWorkoutsPerWeek);
            chart.setMinimumHeight((int) UIUtil.dpToPixels(context, 175));

            // For placeholder data, the first limit line on the right axis, if any, is recolored
            // with the limit_line color.
            if (dataEmpty) {
                List<LimitLine> limitLines = chart.getAxisRight().getLimitLines();
                if (limitLines.size() > 0) {
                    limitLines.get(0).setLineColor(
                            ContextCompat.getColor(context, R.color.limit_line)
                    );
                }
            }

            // The newly built chart replaces whatever the card showed before.
            view.setView(chart);
            view.setDataEmpty(dataEmpty);
        }
    }

}
