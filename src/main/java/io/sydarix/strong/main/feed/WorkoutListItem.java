/*
 * Row model for the feed. Each item is either a month header, holding the header text and the
 * number of workouts under it, or a single workout. wrapWorkouts turns workouts sorted newest
 * first into a flat list in which each month's header comes before that month's workouts. It also
 * flags which workout rows get a bottom margin. equals compares headers by their text and workouts
 * by their unique id.
 */
package io.sydarix.strong.main.feed;

import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class WorkoutListItem {

  private Workout workout;
  private String header;
  private int numberOfWorkoutsInMonth;
  /**
   * wrapWorkouts sets this on each workout that is followed by another workout in the same month,
   * and on the final workout added.
   */
  public boolean shouldHaveMarginAtBottom;

  public WorkoutListItem(Workout workout) {
    this.workout = workout;
  }

  public WorkoutListItem(String header) {
    this.header = header;
  }

  public Workout getWorkout() {
    return workout;
  }

  public String getHeader() {
    return header;
  }

  /**
   * Any item without a workout counts as a header, so only the header constructor produces one.
   */
  public boolean isHeader() {
    return workout == null;
  }

  public static List<WorkoutListItem> wrapWorkouts(List<Workout> workouts) {
    List<WorkoutListItem> workoutListItems = new ArrayList<>();
    Date lastVisitedFormattedDate = null;
    WorkoutListItem lastVisitedFeedHeaderItem = null;
    WorkoutListItem lastVisitedWorkoutItem = null;
    // Counts workouts in the current month group. The header is updated after each added workout,
    // so it always holds the running total.
    int numberOfWorkoutsInMonth = 1;
    for (int i = 0; i < workouts.size(); i++) {
      Workout workout = workouts.get(i);
      // if-else branches supposes that workouts are sorted by date from latest to the oldest
      Date workoutFormattedDate = workout.getCompletionDate();
      // Trace with workouts dated 20 May, 3 May and 28 April. The first adds a May header with
      // count 1, then the 20 May row. 3 May falls in the same month, so 20 May gets the margin, 3
      // May is added, and the count becomes 2. 28 April opens an April header with count 1, and as
      // the last element it gets the margin.
      if (lastVisitedFormattedDate == null) { // first workout hasn't been met yet
        lastVisitedFeedHeaderItem = new WorkoutListItem(FormatterHelper.getFeedHeader(workoutFormattedDate));
        workoutListItems.add(lastVisitedFeedHeaderItem);

        lastVisitedWorkoutItem = new WorkoutListItem(workout);
        workoutListItems.add(lastVisitedWorkoutItem);

        lastVisitedFeedHeaderItem.setNumberOfWorkoutsInMonth(numberOfWorkoutsInMonth);
        lastVisitedFormattedDate = workoutFormattedDate;
      } else if (workoutFormattedDate != null && isSameMonth(lastVisitedFormattedDate, workoutFormattedDate)) { // create regular workout item
        addMarginToLastWorkoutItem(lastVisitedWorkoutItem);

        lastVisitedWorkoutItem = new WorkoutListItem(workout);
        workoutListItems.add(lastVisitedWorkoutItem);
        lastVisitedFeedHeaderItem.setNumberOfWorkoutsInMonth(++numberOfWorkoutsInMonth);
      } else { // create both header and workout item
        // A workout with no completion date that comes after a dated one is not added to the
        // result.
        if (workoutFormattedDate != null) {
          lastVisitedFeedHeaderItem.setNumberOfWorkoutsInMonth(numberOfWorkoutsInMonth);

          lastVisitedFeedHeaderItem = new WorkoutListItem(FormatterHelper.getFeedHeader(workoutFormattedDate));
          // The new month's count starts at 1, for the workout added just below.
          numberOfWorkoutsInMonth = 1;
          lastVisitedFeedHeaderItem.setNumberOfWorkoutsInMonth(numberOfWorkoutsInMonth);
          workoutListItems.add(lastVisitedFeedHeaderItem);

          lastVisitedWorkoutItem = new WorkoutListItem(workout);
          workoutListItems.add(lastVisitedWorkoutItem);
          lastVisitedFormattedDate = workoutFormattedDate;
        }
      }
      // When the loop reaches the final element, the last workout item added so far gets a margin.
      if (i == workouts.size() - 1) {
        addMarginToLastWorkoutItem(lastVisitedWorkoutItem);
      }
    }
    return workoutListItems;
  }

  private static void addMarginToLastWorkoutItem(WorkoutListItem lastWorkoutItem) {
    if (lastWorkoutItem == null) return;
    lastWorkoutItem.shouldHaveMarginAtBottom = true;
  }

  /**
   * Compares calendar year and month by formatting both dates as yyyyMM in the default time zone.
   * 1 and 31 January of one year match, while January of two different years does not. A null date
   * throws.
   */
  private static boolean isSameMonth(Date startDate, Date endDate) {
    Objects.requireNonNull(startDate);
    Objects.requireNonNull(endDate);
    final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyyMM");
    return serverDateFormat.format(startDate).equals(serverDateFormat.format(endDate));
  }

  public int getNumberOfWorkoutsInMonth() {
    return numberOfWorkoutsInMonth;
  }

  public void setNumberOfWorkoutsInMonth(int numberOfWorkoutsInMonth) {
    this.numberOfWorkoutsInMonth = numberOfWorkoutsInMonth;
  }


  /**
   * A header equals another header with the same text, and a workout equals another workout with
   * the same unique id. A header never equals a workout.
   */
  @Override public boolean equals(Object obj) {
    if (!(obj instanceof WorkoutListItem)) return false;
    WorkoutListItem comparee = (WorkoutListItem) obj;
    if (comparee.isHeader() && this.isHeader()) {
      return comparee.getHeader().compareTo(this.getHeader()) == 0;
    }
    return comparee.getWorkout() != null && this.getWorkout() != null && comparee.getWorkout().getUniqueId().compareTo(this.getWorkout().getUniqueId()) == 0;
  }
}
