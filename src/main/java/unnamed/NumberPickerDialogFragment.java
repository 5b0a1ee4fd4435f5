/*
 * Dialog fragment showing a number picker together with a title, a message and two buttons.
 * onCreate applies the app theme's alert dialog style. onCreateView inflates the layout, finds
 * each required child view, and fills them from the fragment arguments: the starting number,
 * title, message and both button labels. The button labelled from args_positive gets a
 * DialogButtonListener tagged 0, and the one from args_negative gets one tagged 1.
 */
package unnamed;

import io.sydarix.strong.R;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class NumberPickerDialogFragment extends BaseDialogFragment {
    public ViewBindingHolder binding;

    public WorkoutRepository settingsRepository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        // The 0 is DialogFragment.STYLE_NORMAL.
        setStyle(0, CommonUtils.getAppTheme(requireContext()).alertDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.alert_dialog_number_picker_fragment, container, false);
        // i always holds the id currently being looked up, so a failed lookup below names that
        // view.
        int i = R.id.btnNegative;
        TextView textView = (TextView) AppUtils.findChildViewById(inflate, R.id.btnNegative);
        if (textView != null) {
            i = R.id.btnPositive;
            Button button = (Button) AppUtils.findChildViewById(inflate, R.id.btnPositive);
            if (button != null) {
                i = R.id.numberPicker;
                NumberPicker numberPicker = (NumberPicker) AppUtils.findChildViewById(inflate, R.id.numberPicker);
                if (numberPicker != null) {
                    i = R.id.tvMessage;
                    Button button2 = (Button) AppUtils.findChildViewById(inflate, R.id.tvMessage);
                    if (button2 != null) {
                        i = R.id.tvTitle;
                        TextView textView2 = (TextView) AppUtils.findChildViewById(inflate, R.id.tvTitle);
                        if (textView2 != null) {
                            this.binding = new ViewBindingHolder((LinearLayout) inflate, textView, button, numberPicker, button2, textView2);
                            // Without an arguments bundle the views keep their layout defaults and
                            // no click listener is set.
                            BaseBundle bundle = getArguments();
                            if (bundle != null) {
                                // A missing key gives 0. The range 0 to 21 is set before the
                                // value, so a value such as 15 is checked against 0 to 21 rather
                                // than the picker's earlier range.
                                int i2 = bundle.getInt("args_number");
                                ((NumberPicker) this.binding.tertiary).setMinValue(0);
                                ((NumberPicker) this.binding.tertiary).setMaxValue(21);
                                ((NumberPicker) this.binding.tertiary).setValue(i2);
                                ((TextView) this.binding.senary).setText(bundle.getString("args_title"));
                                ((TextView) this.binding.secondary).setText(bundle.getString("args_message"));
                                ((Button) this.binding.quinary).setText(bundle.getString("args_positive"));
                                ((Button) this.binding.quinary).setOnClickListener(new DialogButtonListener(this, (byte) 0));
                                ((Button) this.binding.quaternary).setText(bundle.getString("args_negative"));
                                ((Button) this.binding.quaternary).setOnClickListener(new DialogButtonListener(this, (byte) 1));
                            }
                            return (LinearLayout) this.binding.primary;
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing. The message names that view, using the id
        // held in i.
        io.sentry.m.l("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
