/*
 * Builds one styled, tab-aligned text block that summarizes a set group: a bold title line
 * (exercise name or workout title), an optional column header, then one line per exercise set with
 * its label, value summary, optional personal-record text and an extra detail value. All text goes
 * into one shared SpannableStringBuilder. lengthBefore marks where the current line starts, so the
 * spans each helper adds cover that line up to the point reached. Tab stops are computed from the
 * screen width before any text is built, and notes appear in a separate field below. For workout
 * cards a super-set bar is coloured and then stretched to the view's height.
 */
package io.sydarix.strong.common;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TabStopSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmList;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper.DetailsColumn;
import io.sydarix.strong.util.helpers.WorkoutHelper;

import java.util.List;
import java.util.Locale;

import static io.sydarix.strong.common.enums.ExerciseSetTag.NORMAL;
import static io.sydarix.strong.common.enums.ExerciseSetTag.WARM_UP;

public class SetGroupDetailsView extends RelativeLayout {
    @BindView(R.id.superset_bar) View superSetBar;
    @BindView(R.id.exercise_details) TextView exerciseTitle;
    @BindView(R.id.set_group_notes) TextView notesField;

    /**
     * The fields below are set only by the five-argument constructor; the two framework
     * constructors leave them unset.
     */
    private Context context;
    private int screenWidth;
    /**
     * Pixel width of two 16dp margins; it must be set before initTabStops runs.
     */
    private int marginSum;
    private User user;
    private SetGroup setGroup;
    private Type type;
    private SpannableStringBuilder spannableStringBuilder;
    private TextPaint textPaint;
    private int tabStop1;
    private int tabStop2;
    private int tabStop3;
    private int prTextColor;
    private int columnHeaderTextColor;
    private int columnTextColor;

    // Start offset of the line currently being built, used as the start of its spans
    private int lengthBefore;

    public SetGroupDetailsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SetGroupDetailsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads all colours and stores the data before init, because init immediately builds the text
     * from these fields.
     */
    public SetGroupDetailsView(Context context, int screenWidth, User user, SetGroup setGroup, Type type) {
        super(context);
        this.context = context;
        this.screenWidth = screenWidth;
        this.user = user;
        this.setGroup = setGroup;
        this.type = type;
        spannableStringBuilder = new SpannableStringBuilder();
        textPaint = new TextPaint();
        prTextColor = ContextCompat.getColor(context, R.color.personal_record);
        columnHeaderTextColor = ContextCompat.getColor(context, R.color.textGrey80);
        columnTextColor = ContextCompat.getColor(context, R.color.textLighterGrey);
        init();
    }

    /**
     * Example with screenWidth 1080 and marginSum 96: tabStop3 = 984, tabStop2 = 984 - 270 = 714,
     * tabStop1 = 96 - 24 = 72.
     */
    private void initTabStops() {
        tabStop3 = screenWidth - marginSum;
        tabStop2 = tabStop3 - screenWidth / 4;
        tabStop1 = marginSum - marginSum / 4;
    }

    private void init() {
        inflate(context, R.layout.set_group_details_view, this);
        ButterKnife.bind(this);
        // marginSum must be known before initTabStops, and the tab stops before initText, because
        // the spans capture their positions when created.
        marginSum = (int)UIUtil.dpToPixels(context, 16) * 2;

        initTabStops();
        initText();
        exerciseTitle.setText(spannableStringBuilder);

        // Only workout cards use the super-set bar; other card types leave it as the layout
        // inflated it.
        if (type == Type.WORKOUT_CARD) {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the bar height is set once, on the
                    // first draw after layout, when getHeight is known; returning true lets that
                    // draw go ahead.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    setSuperSetBarHeight();
                    return true;
                }
            });
            initSuperSets(context, setGroup);
        }
    }

    private void initText() {
        DetailsColumn[] detailsColumns = ExerciseTypeHelper.getDetailsColumns(setGroup.getExercise());
        RealmList<ExerciseSet> exerciseSets = setGroup.getSortedExerciseSets();

        addHeaders(setGroup, detailsColumns);
        // A single newline separates the header paragraph from the first set line.
        spannableStringBuilder.append("\n");
        addExerciseSetDetails(exerciseSets, detailsColumns);

        if (setGroup.hasNotes()) {
            notesField.setVisibility(VISIBLE);
            notesField.setText(setGroup.getNotesAsOneString());
        } else {
            notesField.setVisibility(GONE);
        }
    }

    private void addHeaders(SetGroup setGroup, DetailsColumn[] detailsColumns) {
        lengthBefore = spannableStringBuilder.length();
        addSecondColumnHeader(setGroup);

        // With no detail columns only the title is written; with exactly two, no column header is
        // added either.
        if (detailsColumns.length > 0) {
            initHeaderTextPaint();
            if (detailsColumns.length != 2) {
                spannableStringBuilder.append("\t");
                addForthColumnHeader(detailsColumns[0]);
            }
        }

        // Both spans run from the start of the title to the end, so any column header is bold and
        // 16sp too.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), lengthBefore, spannableStringBuilder.length(), 0);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), lengthBefore, spannableStringBuilder.length(), 0);
    }

    private void addExerciseSetDetails(List<ExerciseSet> exerciseSets, DetailsColumn[] detailsColumns) {
        for (int i = 0; i < exerciseSets.size(); i++) {
            ExerciseSet exerciseSet = exerciseSets.get(i);
            // Resets the line start for each set so the tab stops and colour spans apply only to
            // this line's paragraph.
            lengthBefore = spannableStringBuilder.length();

            addFirstColumn(exerciseSet, WorkoutHelper.getCorrectedSetNumber(exerciseSets, exerciseSet));
            addSecondColumn(exerciseSet);
            addSecondColumnStyling(exerciseSet);
            // This tab is appended even when there is no detail column, so the line ends with a
            // trailing tab.
            spannableStringBuilder.append("\t");

            if (detailsColumns.length > 0) {
                addForthColumn(exerciseSet, exerciseSet.hasPersonalRecords(), detailsColumns[0]);
            }

            addLineStyling(exerciseSet);

            // A newline is added only between lines, so the text never ends with an empty line.
            if (i != exerciseSets.size() - 1) {
                spannableStringBuilder.append("\n");
            }
        }
    }

    private void addFirstColumn(ExerciseSet exerciseSet, int correctedSetNumber) {
        String setType = ExerciseSetTag.valueOf(exerciseSet.getTagsValue()).getCharacter();
        // A tag with an empty character shows the corrected set number (for example "3"); any
        // other tag shows its character in place of the number.
        String setNumber = setType.equals("") ? String.format(Locale.getDefault(), "%s", correctedSetNumber) : setType;
        spannableStringBuilder.append(setNumber);
        spannableStringBuilder.append("\t");

        // The span starts at the line start, so the first tab of this paragraph aligns to
        // tabStop1.
        TabStopSpan.Standard tabStopSpan = new TabStopSpan.Standard(tabStop1);
        spannableStringBuilder.setSpan(tabStopSpan, lengthBefore, spannableStringBuilder.length(), 0);
    }

    private void addSecondColumnHeader(SetGroup setGroup) {
        if (type == Type.WORKOUT_CARD) {
            spannableStringBuilder.append(setGroup.getExercise().getName());
        } else {
            spannableStringBuilder.append(FormatterHelper.getSetGroupCardTitle(setGroup.getWorkout()));
        }
    }

    private void addSecondColumn(ExerciseSet exerciseSet) {
        String ex_set_string = ExerciseTypeHelper.getExerciseSetValuesSummary(context, user, exerciseSet);
        spannableStringBuilder.append(ex_set_string);

        // The record text is prefixed with a space and only that part is shrunk to 14sp; the
        // summary keeps the surrounding size.
        if (exerciseSet.hasPersonalRecords()) {
            int before = spannableStringBuilder.length();
            String record = FormatterHelper.getPersonalRecordString(context, exerciseSet.getPersonalRecordTypes());
            spannableStringBuilder.append(" ").append(record);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), before, spannableStringBuilder.length(), 0);
        }
    }

    private void addThirdColumnHeader(DetailsColumn metricUnit) {
        String column3MetricString = metricUnit.getHeader(context);
        // The header paint's width is taken before appending; the span covers only the header text
        // just appended.
        float column35MetricWidth = textPaint.measureText(column3MetricString, 0, column3MetricString.length());
        spannableStringBuilder.append(column3MetricString);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(columnHeaderTextColor), spannableStringBuilder.length() - column3MetricString.length(), spannableStringBuilder.length(), 0);
        TabStopSpan.Standard tabStopSpanCol3 = new TabStopSpan.Standard(tabStop2 - (int) UIUtil.dpToPixels(context, column35MetricWidth));
        spannableStringBuilder.setSpan(tabStopSpanCol3, lengthBefore, spannableStringBuilder.length(), 0);
    }

    private void addForthColumnHeader(DetailsColumn metricUnit) {
        String column4MetricString = metricUnit.getHeader(context);
        // Measured with the paint set by initHeaderTextPaint, so the width reflects the header
        // font.
        float column4MetricWidth = textPaint.measureText(column4MetricString, 0, column4MetricString.length());
        spannableStringBuilder.append(column4MetricString);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(columnHeaderTextColor), spannableStringBuilder.length() - column4MetricString.length(), spannableStringBuilder.length(), 0);
        // The stop is moved left by the converted text width so the header ends near tabStop3 and
        // lines up at the right edge.
        TabStopSpan.Standard tabStopSpanCol4 = new TabStopSpan.Standard(tabStop3 - (int) UIUtil.dpToPixels(context, column4MetricWidth));
        spannableStringBuilder.setSpan(tabStopSpanCol4, lengthBefore, spannableStringBuilder.length(), 0);
    }

    private void addForthColumn(ExerciseSet exerciseSet, boolean hasPR, DetailsColumn metricUnit) {
        String column4String = metricUnit.getText(exerciseSet, user);
        // Switches the shared paint to the regular font before measuring; the header paint
        // settings would give a different width.
        initDefaultTextPaint();
        float column4Width = textPaint.measureText(column4String, 0, column4String.length());
        spannableStringBuilder.append(column4String);
        ExerciseSetTag exerciseSetTag = ExerciseSetTag.valueOf(exerciseSet.getTagsValue());

        // Dynamic text coloring
        if (!exerciseSet.hasPersonalRecords() && (exerciseSetTag == NORMAL || exerciseSetTag == WARM_UP)) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(columnTextColor), spannableStringBuilder.length() - column4String.length(), spannableStringBuilder.length(), 0);
        }

        // The width is cast to int before conversion, unlike the header version, which passes the
        // float.
        TabStopSpan.Standard tabStopSpanCol4 = new TabStopSpan.Standard(tabStop3 - (int) UIUtil.dpToPixels(context, (int) column4Width));
        spannableStringBuilder.setSpan(tabStopSpanCol4, lengthBefore, spannableStringBuilder.length(), 0);
    }

    private void addSecondColumnStyling(ExerciseSet exerciseSet) {
        ExerciseSetTag exerciseSetTag = ExerciseSetTag.valueOf(exerciseSet.getTagsValue());
        // Only NORMAL sets are coloured here, over the number and summary; other tags get a
        // whole-line colour in addLineStyling.
        if (exerciseSetTag == NORMAL) {
            final int setNumber = ContextCompat.getColor(context, exerciseSetTag.getCharacterColor());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(setNumber), lengthBefore, spannableStringBuilder.length(), 0);
        }
    }

    private void addLineStyling(ExerciseSet exerciseSet) {
        // A personal-record line is coloured and weighted as a whole, including the number and the
        // detail column.
        if (exerciseSet.hasPersonalRecords()) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(prTextColor), lengthBefore, spannableStringBuilder.length(), 0);

            // sans-serif-medium is used from Lollipop on; older versions fall back to a bold
            // style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                spannableStringBuilder.setSpan(new TypefaceSpan("sans-serif-medium"), lengthBefore, spannableStringBuilder.length(), 0);
            else
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), lengthBefore, spannableStringBuilder.length(), 0);

        } else {
            ExerciseSetTag exerciseSetTag = ExerciseSetTag.valueOf(exerciseSet.getTagsValue());
            if (exerciseSetTag != NORMAL) {
                final int setNumber = ContextCompat.getColor(context, exerciseSetTag.getCharacterColor());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(setNumber), lengthBefore, spannableStringBuilder.length(), 0);
            }
        }
    }

    private void initHeaderTextPaint() {
        // Sets a raw size of 16 on the paint; it is used only for measuring, not for drawing.
        textPaint.setTextSize(16);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        else
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    private void initDefaultTextPaint() {
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        textPaint.setTextSize(16);
    }

    private void initSuperSets(Context context, SetGroup setGroup) {
        Integer superSetOrder = setGroup.getSuperSetOrder();
        // A null order means the group is not part of a super set, so the bar is hidden.
        if (superSetOrder == null) {
            superSetBar.setVisibility(GONE);
        } else {
            superSetBar.setVisibility(VISIBLE);
            superSetBar.setBackgroundColor(WorkoutHelper.getSuperSetColor(context, superSetOrder));
        }
    }

    private void setSuperSetBarHeight() {
        // Called from the pre-draw listener, after layout, so getHeight returns the measured
        // height rather than zero.
        int height = getHeight();
        ViewGroup.LayoutParams layoutParams = superSetBar.getLayoutParams();
        layoutParams.height = height;
        superSetBar.setLayoutParams(layoutParams);
    }

    public enum Type {
        SET_GROUP_CARD,
        WORKOUT_CARD,
    }
}
