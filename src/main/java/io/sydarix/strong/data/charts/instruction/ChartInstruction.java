/*
 * Holds the public, mutable settings a chart is drawn from: theme colours, style, timeframe, chart
 * types, user and trend line. Subclass factories fill these fields, and StrongLineDataSet reads
 * the colour fields.
 */
package io.sydarix.strong.data.charts.instruction;

import android.content.Context;

import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.TimeFrame;
import io.sydarix.strong.data.charts.TrendLine;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.helpers.ChartHelper;

public abstract class ChartInstruction
{
    public Context context;
    public int color;
    public int higlightColor;
    public int backgroundColor;
    public ChartHelper.ChartStyle chartStyle;
    public ChartHelper.ChartTimeframe chartTimeframe;
    public TimeFrame timeFrame;
    public ChartType[] chartTypes;
    public User user;
    public TrendLine trendLine;
}
