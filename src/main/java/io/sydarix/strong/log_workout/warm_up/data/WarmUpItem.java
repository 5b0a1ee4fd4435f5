/*
 * Row kinds of the warm-up list, each reporting one of four view types.
 */
package io.sydarix.strong.log_workout.warm_up.data;

public interface WarmUpItem {
    int TYPE_SET = 0;
    int TYPE_SET_HEADERS = 1;
    int TYPE_ADD_BUTTON = 2;
    int TYPE_WORK_SET_INDICATOR = 3;

    int getViewType();
}
