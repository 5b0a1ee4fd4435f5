/*
 * Drives a RecyclerView that can show seven unrelated row lists, and the constructor used fixes
 * the viewType byte and an owner object in source. For each position, getItemViewType turns the
 * row in items into a layout code. onCreateViewHolder then inflates a layout and builds a holder
 * chosen by both viewType and that code. onBindViewHolder casts the row and the holder back to set
 * text, colors, visibility and click handlers. While binding, source is cast to its concrete owner
 * type to reach shared data. The three methods must agree on the codes, because each bind branch
 * assumes the holder class built for it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.log_workout.TextFieldView;
import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.settings.BarsActivity;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Each constructor sets viewType once: 0 for AddWidgetBottomSheetFragment, 1 for
 * CallbackDispatcher, 2 for the no-argument form, 3 for MainActivity, 4 for ExerciseTypeSource, 5
 * for WarmUpSetsActivityDialog and 6 for FragmentEntryPoint. onBindViewHolder, getItemCount and
 * onCreateViewHolder handle 6 in their default branch. getItemViewType names 6 explicitly and
 * sends 1, 2 and 4 to its default.
 */
public final class WorkoutItemAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    // Owner of the list; its type depends on viewType.
    public Object source;
    // Selects which of the adapter's list variants this instance serves.
    public final byte viewType;
    /**
     * Raw list whose element type depends on viewType. The widget constructor copies its argument
     * into this fresh list, so later adds or removes on the caller's list are not seen here. Every
     * other constructor starts it empty.
     */
    public final ArrayList items;

    /**
     * Binds the row at position i by switching on the adapter's viewType rather than on the
     * holder's layout code. Some branches test the holder class with instanceof and leave a
     * mismatched view untouched. Others cast directly and would throw ClassCastException on a
     * mismatch.
     */
    @Override
    public final void onBindViewHolder(BindingViewHolder bindingViewHolder, int i) {
        switch (this.viewType) {
            case 0: {
                WidgetCard model = (WidgetCard) this.items.get(i);
                AddWidgetBottomSheetFragment fragment = (AddWidgetBottomSheetFragment) this.source;
                // The fragment supplies both the widgets already added and the user, and both are
                // read on every bind.
                ArrayList selectedItems = fragment.existingWidgets;
                User user = fragment.user;
                // A user that was never set is reported through throwUninitialized, and the
                // explicit throw null keeps the branch from going on with a null user.
                if (user == null) {
                    Objects2.throwUninitialized("user");
                    throw null;
                }

                model.getClass();
                ExerciseReference ref0 = model.reference;
                CardCategory category = model.category;
                Collection warmups = model.children;
                String name = model.title;
                user.isPaid();
                if (bindingViewHolder instanceof ChartViewHolder) {
                    ChartViewHolder chartHolder = (ChartViewHolder) bindingViewHolder;
                    TextView subtitle = chartHolder.subtitle;
                    TextView title = chartHolder.title;
                    title.setText(name);
                    subtitle.setText(model.subtitle);
                    // The icon view is hidden on every widget row, whichever of the two holder
                    // shapes is used.
                    chartHolder.icon.setVisibility(View.GONE);
                    // A row stays enabled when it has child entries, or when its category and
                    // exercise reference, wrapped in an ObjectPair, are not among the existing
                    // widgets. For example, a null or empty children collection together with a
                    // pair already in the list gives false, which greys out the row, title and
                    // subtitle.
                    boolean enabled = warmups != null && !warmups.isEmpty()
                            || !selectedItems.contains(new ObjectPair(category, ref0));
                    chartHolder.itemView.setEnabled(enabled);
                    title.setEnabled(enabled);
                    subtitle.setEnabled(enabled);
                } else if (bindingViewHolder instanceof CompactChartViewHolder) {
                    CompactChartViewHolder compactHolder = (CompactChartViewHolder) bindingViewHolder;
                    compactHolder.title.setText(name);
                    compactHolder.icon.setVisibility(View.GONE);
                    // Single-line rows apply the same enabled rule, but only to the row itself,
                    // since this holder carries just a title and an icon.
                    boolean enabled = warmups != null && !warmups.isEmpty()
                            || !selectedItems.contains(new ObjectPair(category, ref0));
                    compactHolder.itemView.setEnabled(enabled);
                }

                // The click listener is attached whether or not the row is enabled, and it
                // receives the fragment and the card.
                bindingViewHolder.itemView.setOnClickListener(new RowClickListener2(true, fragment, model));
                return;
            }
            case 1: {
                // Holders built for viewType 1 are always BarViewHolder, so the cast is direct.
                BarViewHolder barHolder = (BarViewHolder) bindingViewHolder;
                Bar bar = (Bar) this.items.get(i);
                bar.getClass();
                BarItemBinding binding = barHolder.binding;
                TextView weightText = binding.weightText;
                Double kilograms = bar.kilograms;
                kilograms.getClass();
                String kg1 = Formatters.formatNumber(kilograms);
                Double pounds = bar.pounds;
                pounds.getClass();
                String pounds1 = Formatters.formatNumber(pounds);
                // Both weights are formatted separately and then joined. If formatNumber renders
                // 20.0 and 45.0 as "20" and "45", the label reads "20 kg / 45 lbs".
                weightText.setText(kg1 + " kg / " + pounds1 + " lbs");
                binding.nameText.setText(bar.name);
                View customLabel = binding.customLabel;
                WorkoutItemAdapter adapter = barHolder.adapter;
                // The bars screen is reached through the holder's adapter. Its source must be a
                // CallbackDispatcher whose target is a BarsActivity, and any other owner makes
                // this cast fail.
                BarsActivity activity = (BarsActivity) ((CallbackDispatcher) adapter.source).target;
                BarTypeViewModel viewModel = activity.getViewModel();
                // The currently chosen bar type is read from the view model's preferences under
                // the customDefault entry.
                BarType barType = (BarType) viewModel.getSource().settings.preferences.get(DefaultValueKind.customDefault, viewModel.getSource());
                boolean visible = true;
                // A custom bar shows the label only when the chosen type is CUSTOM and its
                // kilograms equal the double stored under zeroDoubleDefault. A built-in bar shows
                // it when the chosen type's enum name equals the bar id. For example, a custom bar
                // of 20.0 kg is hidden when the stored custom weight is 15.0.
                if (bar.isCustom) {
                    if (barType != BarType.CUSTOM || !kotlin.jvm.internal.Intrinsics.areEqual(kilograms,
                            ((Number) viewModel.getSource().settings.preferences.get(DefaultValueKind.zeroDoubleDefault, viewModel.getSource())).doubleValue())) {
                        visible = false;
                    }
                } else {
                    visible = kotlin.jvm.internal.Intrinsics.areEqual(barType.name(), bar.id);
                }

                // The values 0 and 8 are View.VISIBLE and View.GONE.
                customLabel.setVisibility(visible ? 0 : 8);
                // The edit button's listener gets the adapter, the holder and the bar, so it acts
                // on this specific row.
                binding.editButton.setOnClickListener(new BarClickListener(adapter, barHolder, bar, (byte) 0));
                return;
            }
            case 2: {
                BreadcrumbViewHolder breadcrumbHolder = (BreadcrumbViewHolder) bindingViewHolder;
                BreadcrumbItem item = (BreadcrumbItem) this.items.get(i);
                // The listener comes from source, so a CallbackDispatcher must be assigned as the
                // owner before the first bind. A null source goes through throwUninitialized,
                // naming breadcrumbListener.
                CallbackDispatcher listener = (CallbackDispatcher) this.source;
                if (listener == null) {
                    Objects2.throwUninitialized("breadcrumbListener");
                    throw null;
                }

                item.getClass();
                ComponentHolder3 binding = breadcrumbHolder.binding;
                TextView label1 = (TextView) binding.getThird();
                ImageView chevronView = (ImageView) binding.getSecond();
                label1.setText(item.label);
                // Tapping the label hands this item to the listener.
                label1.setOnClickListener(new ActionClickListener2(listener, item, (byte) 1));
                boolean selected = item.selected;
                // The chevron is hidden on the selected crumb and shown on every other crumb.
                chevronView.setVisibility(!selected ? 0 : 8);
                // The holder's color state list is queried with the enabled state for a selected
                // crumb and with the negated enabled state otherwise, so one list yields both
                // colors. -65536 is only the fallback when no state matches. The same color then
                // tints the chevron with SRC_IN and colors the label.
                int color = breadcrumbHolder.colors.getColorForState(new int[]{selected ? android.R.attr.state_enabled
                        : -android.R.attr.state_enabled}, -65536);
                chevronView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                label1.setTextColor(color);
                return;
            }
            case 3: {
                // Both the holder class and the row class are checked, so a row whose holder does
                // not match is skipped without binding.
                Context context = bindingViewHolder.itemView.getContext();
                Object row = this.items.get(i);
                if (bindingViewHolder instanceof CountViewHolder && row instanceof GroupHeader) {
                    int titleRes;
                    // CORE and BODY_PART headers map to their title strings. Any other group ends
                    // in throwNoWhenBranchMatched and returns without binding.
                    switch (((GroupHeader) row).group) {
                        case CORE: {
                            titleRes = R.string.all__core;
                            break;
                        }
                        case BODY_PART: {
                            titleRes = R.string.all__body_part;
                            break;
                        }
                        default: {
                            DispatchFunction2.throwNoWhenBranchMatched();
                            return;
                        }
                    }

                    ((CountViewHolder) bindingViewHolder).bindCount(-1, context.getString(titleRes));
                    return;
                }

                if (bindingViewHolder instanceof ClickableItemHolder && row instanceof MeasurementItem) {
                    MeasurementItem measurementItem = (MeasurementItem) row;
                    String label = SharedHelpers.getLabel(measurementItem.measurementType, context);
                    String note = measurementItem.note;
                    SearchItemBinding binding = ((ClickableItemHolder) bindingViewHolder).binding;
                    TextView labelView = (TextView) binding.primary;
                    TextView noteView = (TextView) binding.secondary;
                    labelView.setText(label);
                    // The note view is forced visible on every bind, and its text comes straight
                    // from the item.
                    noteView.setVisibility(View.VISIBLE);
                    noteView.setText(note);
                }

                return;
            }
            case 4: {
                ExerciseTypeViewHolder typeHolder = (ExerciseTypeViewHolder) bindingViewHolder;
                TypeRow row = (TypeRow) this.items.get(i);
                row.getClass();
                // The holder's NumberFormat renders the weight, and the unit's label is appended
                // after one space. For example, a weight the format renders as 2.5 becomes "2.5 "
                // followed by the label text for the row's unit.
                NumberFormat format = typeHolder.numberFormat;
                String text = format.format(row.type.weight) + " "
                        + typeHolder.itemView.getContext().getString(WeightUnitLabels.labelResId(row.type.unit));
                SearchItemBinding binding = typeHolder.binding;
                ((TextView) binding.secondary).setText(text);
                ((TextView) binding.secondary).setEnabled(row.enabled);
                return;
            }
            case 5: {
                Object obj6 = this.items.get(i);
                // line2 starts empty and stays empty when the formatted weight comes back empty.
                String line2 = "";
                if (bindingViewHolder instanceof WarmUpSetHolder) {
                    BarSetItem setItem = (BarSetItem) obj6;
                    WarmUpSetHolder setHolder = (WarmUpSetHolder) bindingViewHolder;
                    SetBinding binding = setHolder.binding;
                    int percent = setItem.spec.percentage;
                    // The first line shows the percentage, or "Bar" when the percentage is 0,
                    // followed by the reps. For example, 60 and 5 reps give "60% × 5", and 0 with
                    // 10 reps gives "Bar × 10". Unlike the lines below, it formats with the
                    // default locale.
                    String line1 = String.format("%s × %d",
                            new Object[]{percent == 0 ? "Bar" : percent + "%", Integer.valueOf(setItem.spec.reps)});
                    int reps = setItem.spec.reps;
                    double weight = setItem.weight;
                    // The estimate is percentage / 100 times the work weight, so 60 and 100.0 give
                    // 60.0. It is then passed through KILOGRAMS.convertValue with the set's unit
                    // and rounded to that unit's increment by roundToIncrement.
                    double estimate = setItem.spec.percentage / 100.0 * weight;
                    WeightUnit scale = WeightUnit.KILOGRAMS;
                    WeightUnit unit = setItem.unit;
                    estimate = RealmUtil.roundToIncrement(scale.convertValue(estimate, unit), unit);
                    // A set whose rounded weight does not exceed the bar weight is shown as the
                    // bare bar. For example, 40 percent of 50.0 gives 20.0, which prints "Bar ×
                    // reps" against a 20.0 bar when conversion and rounding leave 20.0.
                    if (estimate <= setItem.barWeight) {
                        line2 = String.format(Locale.getDefault(), "Bar × %d", Integer.valueOf(reps));
                    } else {
                        Context context = setHolder.itemView.getContext();
                        DateFormat.getDateInstance();
                        context.getClass();
                        String weightString = context.getString(WeightUnitLabels.labelResId(unit));
                        weightString.getClass();
                        // Otherwise the weight text comes from formatFourDigits and is joined with
                        // the unit label and the reps under Locale.ROOT.
                        String formatted = MapQuery.formatFourDigits(unit.convertValue(estimate, unit), true);
                        if (formatted.length() != 0) {
                            line2 = String.format(Locale.ROOT, "%s %s × %d",
                                    new Object[]{formatted, weightString, Integer.valueOf(reps)});
                        }
                    }

                    // input shows the percentage line and summary shows the computed weight line.
                    binding.input.setText(line1);
                    binding.summary.setText(line2);
                } else if (bindingViewHolder instanceof TargetViewHolder) {
                    Object[] args = new Object[1];
                    // For a work-set target row, the tag string is filled with the label of the
                    // row's unit.
                    TargetValueRow targetRow = (TargetValueRow) obj6;
                    TargetViewHolder targetHolder = (TargetViewHolder) bindingViewHolder;
                    ComponentHolder3 binding = targetHolder.binding;
                    Context context = targetHolder.itemView.getContext();
                    args[0] = context.getString(WeightUnitLabels.labelResId(targetRow.unit));
                    String tag1 = context.getString(R.string.workout_item__tag, args);
                    double target = targetRow.target;
                    String targetText = "";
                    // A target of -1.0 marks an unset target and leaves the text empty. Any other
                    // value goes through the default unit's convertValue with the row's unit
                    // before formatFourDigits.
                    if (target != -1.0) {
                        WeightUnit defaultUnit = (WeightUnit) WeightUnitKey.KEY.defaultValue();
                        WeightUnit weightUnit = targetRow.unit;
                        defaultUnit.getClass();
                        targetText = MapQuery.formatFourDigits(defaultUnit.convertValue(target, weightUnit), true);
                    }

                    TextFieldView v3_1 = (TextFieldView) binding.getThird();
                    v3_1.setPreferences(targetRow.preferences);
                    v3_1.setPreferenceProvider(targetRow.preferenceProvider);
                    ((TextView) binding.getSecond()).setText(tag1);
                    // Text and hint get the same string, so an unset target shows an empty field
                    // with an empty hint.
                    v3_1.setText(targetText);
                    v3_1.setHint(targetText);
                    v3_1.setCell(null);
                }

                return;
            }
            default: {
                // For viewType 6, count rows are bound to a CountViewHolder and chart rows to a
                // ChartHolder, matching what getItemViewType and onCreateViewHolder produce for
                // them. Any other row ends in throwNoWhenBranchMatched.
                Object row = this.items.get(i);
                if (row instanceof CountRow) {
                    CountRow countRow = (CountRow) row;
                    ((CountViewHolder) bindingViewHolder).bindCount(countRow.count, countRow.label);
                } else if (row instanceof ChartRow) {
                    ChartRow chartRow = (ChartRow) row;
                    // The chart receives the row's values, title, maximum and goals, plus the
                    // fixed argument 0x1FC.
                    ChartView.render(((ChartHolder) bindingViewHolder).chart, chartRow.values, chartRow.title, chartRow.maxValue, chartRow.goals, 0x1FC);
                } else {
                    DispatchFunction2.throwNoWhenBranchMatched();
                }

                return;
            }
        }
    }

    /**
     * The code returned only has meaning inside the current viewType, since the same number
     * selects different layouts in different lists.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 0: {
                // Cards with a non-empty subtitle get code 0, the two-line layout, and cards with
                // an empty subtitle get code 1, the single-line layout. A null subtitle would
                // throw here.
                return ((WidgetCard) this.items.get(position)).subtitle.length() != 0 ? 0 : 1;
            }
            case 3: {
                Object row = this.items.get(position);
                // Group headers give 0 and measurement items give 1. Any other row is reported
                // through throwIllegalState as "Invalid item type".
                if (!(row instanceof GroupHeader)) {
                    if (row instanceof MeasurementItem) {
                        return 1;
                    }

                    MultiTypeDispatcher.throwIllegalState("Invalid item type");
                }

                return 0;
            }
            case 5: {
                Object v4 = this.items.get(position);
                // The ADD_SET and HEADERS markers are matched by identity, so this list mixes enum
                // constants with row objects. Unrecognised entries give -1, which
                // onCreateViewHolder builds like code 3 because both reach its last branch.
                if (SetChangeType.ADD_SET == v4) {
                    return 2;
                }

                if (SetChangeType.HEADERS == v4) {
                    return 1;
                }

                if (v4 instanceof TargetValueRow) {
                    return 3;
                }

                if (v4 instanceof BarSetItem) {
                    return 0;
                }

                return -1;
            }
            case 6: {
                Object v1_1 = this.items.get(position);
                if (v1_1 instanceof CountRow) {
                    return 1;
                }

                if (v1_1 instanceof ChartRow) {
                    // Chart rows are bucketed by day span. 0 to 5 days give 3, 6 to 10 give 4 (5
                    // is already caught), 11 to 20 give 5, and negative or longer spans give 2.
                    // For example, 7 days fails the first test and returns 4, which
                    // onCreateViewHolder turns into a chart of 10 values.
                    int days = ((ChartRow) v1_1).days;
                    if (0 <= days && days < 6) {
                        return 3;
                    }

                    if (5 <= days && days < 11) {
                        return 4;
                    }

                    if (10 <= days && days < 21) {
                        return 5;
                    }

                    return 2;
                }

                // Rows that are neither counts nor charts reach throwNoWhenBranchMatched.
                DispatchFunction2.throwNoWhenBranchMatched();
                return 0;
            }
            default: {
                // viewTypes 1, 2 and 4 use one layout each, so they keep the base adapter's code,
                // which RecyclerView.Adapter returns as 0.
                return super.getItemViewType(position);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of items, so the count does not depend on viewType.
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                return this.items.size();
            }
            case 3: {
                return this.items.size();
            }
            case 4: {
                return this.items.size();
            }
            case 5: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    /**
     * Only this constructor takes initial rows. items.getClass() makes a null list fail before
     * anything is copied.
     */
    public WorkoutItemAdapter(AddWidgetBottomSheetFragment widgets, List items) {
        super();
        this.viewType = 0;
        items.getClass();
        this.source = widgets;
        this.items = new ArrayList();
        this.items.addAll((Collection) items);
    }

    /**
     * Like the constructors after it, this stores the owner in source and starts with an empty
     * list.
     */
    public WorkoutItemAdapter(FragmentEntryPoint source) {
        super();
        this.viewType = 6;
        this.source = source;
        this.items = new ArrayList();
    }

    public WorkoutItemAdapter(ExerciseTypeSource source) {
        super();
        this.viewType = 4;
        this.source = source;
        this.items = new ArrayList();
    }

    public WorkoutItemAdapter(MainActivity source) {
        super();
        this.viewType = 3;
        this.items = new ArrayList();
        this.source = source;
    }

    public WorkoutItemAdapter(WarmUpSetsActivityDialog source) {
        super();
        this.viewType = 5;
        this.items = new ArrayList();
        this.source = source;
    }

    public WorkoutItemAdapter(CallbackDispatcher source) {
        super();
        this.viewType = 1;
        this.source = source;
        this.items = new ArrayList();
    }

    /**
     * This is the only constructor that leaves source unassigned, which the breadcrumb bind branch
     * rejects until an owner is set.
     */
    public WorkoutItemAdapter() {
        super();
        this.viewType = 2;
        this.items = new ArrayList();
    }

    /**
     * Layouts are inflated with attachToRoot false, and each required child view is looked up.
     * When a lookup fails, the resource name of that ID goes to io.sentry.m.l, and the branch
     * falls through to return the still-null holder.
     */
    @Override
    public final BindingViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        BindingViewHolder holder = null;
        switch (this.viewType) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // missingId is reassigned as the lookups proceed, so the reported name is the
                // first view found absent.
                int missingId = R.id.text;
                if (itemViewType == 0) {
                    View view = inflater.inflate(R.layout.fragment_widget_list_dialog_item_two_lines, parent, false);
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtext);
                    if (subtitle != null) {
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                        if (title != null) {
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.unlock_pro);
                            if (icon != null) {
                                ChartViewHolder chartHolder = new ChartViewHolder((ConstraintLayout) view);
                                chartHolder.title = title;
                                chartHolder.subtitle = subtitle;
                                chartHolder.icon = icon;
                                return chartHolder;
                            }

                            missingId = R.id.unlock_pro;
                        }
                    } else {
                        missingId = R.id.subtext;
                    }

                    io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                } else {
                    View view = inflater.inflate(R.layout.fragment_widget_list_dialog_item_single_line, parent, false);
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                    if (title != null) {
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.unlock_pro);
                        if (icon != null) {
                            CompactChartViewHolder compactHolder = new CompactChartViewHolder((ConstraintLayout) view);
                            compactHolder.title = title;
                            compactHolder.icon = icon;
                            return compactHolder;
                        }

                        missingId = R.id.unlock_pro;
                    }

                    io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }

                return holder;
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bar_type_item, parent, false);
                // textId and missingId are shuffled so that a missing default label, name field,
                // menu button or weight field is each reported under its own ID.
                int missingId = R.id.more_menu_button;
                int textId = R.id.bar_default_label;
                TextView customLabel = (TextView) ViewBindings.findChildViewById(view, R.id.bar_default_label);
                if (customLabel != null) {
                    textId = R.id.bar_type_name_field;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.bar_type_name_field);
                    if (nameText != null) {
                        ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.more_menu_button);
                        if (editButton != null) {
                            missingId = R.id.weight_field;
                            TextView weightText = (TextView) ViewBindings.findChildViewById(view, R.id.weight_field);
                            if (weightText != null) {
                                // The holder keeps a reference to this adapter, which the bar bind
                                // branch uses to reach the bars screen through source.
                                BarItemBinding binding = new BarItemBinding((RelativeLayout) view, customLabel, nameText, editButton, weightText);
                                return new BarViewHolder(this, binding);
                            }
                        }
                    } else {
                        missingId = textId;
                    }
                } else {
                    missingId = textId;
                }

                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return holder;
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_breadcrumb, parent, false);
                int missingId = R.id.text;
                ImageView chevron = (ImageView) ViewBindings.findChildViewById(view, R.id.chevron_2);
                if (chevron != null) {
                    TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                    if (label != null) {
                        ComponentHolder3 binding = new ComponentHolder3((ConstraintLayout) view, chevron, label, (byte) 20);
                        return new BreadcrumbViewHolder(binding);
                    }
                } else {
                    missingId = R.id.chevron_2;
                }

                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return holder;
            }
            case 3: {
                // Header and measurement layouts come from binding helpers, and measurement rows
                // also get a DispatchConsumer tied to this adapter. Any other code reaches
                // throwIllegalState, and holder stays null.
                if (itemViewType == 0) {
                    SectionHeaderBinding binding = SectionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    holder = new CountViewHolder(binding);
                } else if (itemViewType == 1) {
                    SearchItemBinding binding = SearchItemBinding.inflateLinearWithTexts(LayoutInflater.from(parent.getContext()), parent, false);
                    DispatchConsumer consumer = new DispatchConsumer(this, (byte) 2);
                    holder = new ClickableItemHolder(binding, consumer);
                } else {
                    MultiTypeDispatcher.throwIllegalState("Invalid viewType");
                }

                return holder;
            }
            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_plate_item, parent, false);
                int missingId = R.id.more_menu_button;
                ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, R.id.more_menu_button);
                if (button != null) {
                    // The plate layout requires both the more-menu button and the weight field.
                    // Either one missing is reported by its own ID.
                    missingId = R.id.plate_weight_field;
                    TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.plate_weight_field);
                    if (label != null) {
                        SearchItemBinding binding = new SearchItemBinding((RelativeLayout) view, button, label, (byte) 5);
                        return new ExerciseTypeViewHolder(this, binding);
                    }
                }

                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return holder;
            }
            case 5: {
                if (itemViewType == 0) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warm_up_set_item, parent, false);
                    // set_dummy and set_number_container must exist, even though only the input,
                    // summary and set number views go into the binding.
                    int missingId = R.id.first_input_value;
                    TextFieldView input = (TextFieldView) ViewBindings.findChildViewById(view, R.id.first_input_value);
                    if (input != null) {
                        missingId = R.id.second_input_value;
                        TextView summary = (TextView) ViewBindings.findChildViewById(view, R.id.second_input_value);
                        if (summary != null) {
                            missingId = R.id.set_dummy;
                            View headerView = ViewBindings.findChildViewById(view, R.id.set_dummy);
                            if (headerView != null) {
                                missingId = R.id.set_number_container;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.set_number_container) != null) {
                                    missingId = R.id.set_number_value;
                                    TextView detail = (TextView) ViewBindings.findChildViewById(view, R.id.set_number_value);
                                    if (detail != null) {
                                        SetBinding binding = new SetBinding((RelativeLayout) view, input, summary, detail);
                                        TypefaceCallback callback = new TypefaceCallback(this, (byte) 3);
                                        return new WarmUpSetHolder(binding, callback);
                                    }
                                }
                            }
                        }
                    }

                    io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                } else if (itemViewType == 1) {
                    // The headers row needs no child lookups and is wrapped in a plain
                    // ButtonViewHolder.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warm_up_set_headers_item, parent, false);
                    holder = new ButtonViewHolder(view);
                } else if (itemViewType == 2) {
                    // Clicks on the add-set button go to an ActionClickListener2 that holds the
                    // new holder and an ActionHandler bound to this adapter.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warm_up_add_set_button_item, parent, false);
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.add_timer_button_item_button);
                    if (button != null) {
                        FrameLayout layout = (FrameLayout) view;
                        ActionHandler handler = new ActionHandler(this, (byte) 3);
                        holder = new ButtonViewHolder(layout);
                        button.setOnClickListener(new ActionClickListener2(holder, handler, (byte) 0));
                    } else {
                        io.sentry.m.l("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(R.id.add_timer_button_item_button)));
                    }
                } else {
                    // This branch runs for code 3 and also for -1, so unrecognised entries also
                    // get the work-set target layout.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warm_up_workset_item, parent, false);
                    int missingId = R.id.work_set_header;
                    TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.work_set_header);
                    if (label != null) {
                        missingId = R.id.work_set_input;
                        TextFieldView input = (TextFieldView) ViewBindings.findChildViewById(view, R.id.work_set_input);
                        if (input != null) {
                            ComponentHolder3 binding = new ComponentHolder3((RelativeLayout) view, label, input, (byte) 22);
                            TargetHandler handler = new TargetHandler(this);
                            return new TargetViewHolder(binding, handler);
                        }
                    }

                    io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }

                return holder;
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Code 1 builds a section header, codes 2 to 5 build a chart card, and any other
                // code reaches throwIllegalState.
                if (itemViewType != 1) {
                    if (itemViewType != 2 && itemViewType != 3 && itemViewType != 4 && itemViewType != 5) {
                        MultiTypeDispatcher.throwIllegalState("Unsupported viewType " + itemViewType);
                    } else {
                        Context context = parent.getContext();
                        context.getClass();
                        DayStatusType status = DayStatusType.COMPLETE;
                        int valueCount = 20;
                        // The chart's value count follows the code: 3 gives 5, 4 gives 10, 5 keeps
                        // the initial 20 and 2 gives 100. This matches the day buckets chosen in
                        // getItemViewType.
                        if (itemViewType != 3) {
                            if (itemViewType != 4) {
                                if (itemViewType != 5) {
                                    valueCount = 100;
                                }
                            } else {
                                valueCount = 10;
                            }
                        } else {
                            valueCount = 5;
                        }

                        // The chart is created in code with the COMPLETE status and then added as
                        // a child of the inflated card.
                        ChartView chart = new ChartView(context, status, valueCount);
                        View view = inflater.inflate(R.layout.chart_card_view, parent, false);
                        // A null inflated view is reported with the "rootView" message and leaves
                        // holder null.
                        if (view != null) {
                            MaterialCardView card = (MaterialCardView) view;
                            card.addView(chart);
                            ObserverCallback callback = new ObserverCallback(this, (byte) 16);
                            holder = new ChartHolder(card, chart, callback);
                        } else {
                            io.sentry.m.l("rootView");
                        }
                    }
                } else {
                    SectionHeaderBinding binding = SectionHeaderBinding.inflate(inflater, parent);
                    holder = new CountViewHolder(binding);
                }

                return holder;
            }
        }
    }
}
