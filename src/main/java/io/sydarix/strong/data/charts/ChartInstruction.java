/*
 * Shared chart settings that the subclasses' static factories fill in: user, context, line and
 * highlight colours, chart style, timeframe choice, chart types and the computed time window.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.support.annotation.ColorInt;

import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.helpers.ChartHelper;

public abstract class ChartInstruction {
    public User user;
    public Context context;

    // Resources.
    @ColorInt
    public int color;
    @ColorInt
    public int higlightColor;

    public ChartHelper.ChartStyle chartStyle;
    public ChartHelper.ChartTimeframe chartTimeframe;
    public ChartType[] chartTypes;

    // Time.
    public TimeFrame timeFrame;
}
