/*
 * Holds direct references to the views of one settings screen: a RelativeLayout root, nine
 * RelativeLayout containers, twenty-six labels, twenty-two rows, nine switches, a progress bar, a
 * save button and a toolbar. The constructor only assigns each argument to the field of the same
 * name, with no lookups or null checks. The caller must therefore supply every view already
 * resolved. All fields are public and final, so the set of views is fixed once the binding exists.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

public final class SettingsLayoutBinding {
    /**
     * Fields are grouped by view type, with their numbers sorted as text (label1, label10, …,
     * label2). This order does not match the constructor's parameter order.
     */
    public final RelativeLayout container1;
    public final RelativeLayout container2;
    public final RelativeLayout container3;
    public final RelativeLayout container4;
    public final RelativeLayout container5;
    public final RelativeLayout container6;
    public final RelativeLayout container7;
    public final RelativeLayout container8;
    public final RelativeLayout container9;
    public final RelativeLayout rootLayout;
    public final TextView label1;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;
    public final TextView label15;
    public final TextView label16;
    public final TextView label17;
    public final TextView label18;
    public final TextView label19;
    public final TextView label2;
    public final TextView label20;
    public final TextView label21;
    public final TextView label22;
    public final TextView label23;
    public final TextView label24;
    public final TextView label25;
    public final TextView label26;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final ProgressBar progressBar;
    public final LinearLayout row1;
    public final LinearLayout row10;
    public final LinearLayout row11;
    public final LinearLayout row12;
    public final LinearLayout row13;
    public final LinearLayout row14;
    public final LinearLayout row15;
    public final LinearLayout row16;
    public final LinearLayout row17;
    public final LinearLayout row18;
    public final LinearLayout row19;
    public final LinearLayout row2;
    public final LinearLayout row20;
    public final LinearLayout row21;
    public final LinearLayout row22;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final LinearLayout row6;
    public final LinearLayout row7;
    public final LinearLayout row8;
    public final LinearLayout row9;
    public final MaterialButton saveButton;
    public final SwitchCompat toggle1;
    public final SwitchCompat toggle2;
    public final SwitchCompat toggle3;
    public final SwitchCompat toggle4;
    public final SwitchCompat toggle5;
    public final SwitchCompat toggle6;
    public final SwitchCompat toggle7;
    public final SwitchCompat toggle8;
    public final SwitchCompat toggle9;
    public final Toolbar toolbar;

    /**
     * Arguments are positional and many share a type. Swapping two TextView, LinearLayout,
     * RelativeLayout or SwitchCompat arguments still compiles but binds the wrong views. Callers
     * must follow this exact order, which interleaves labels, rows, containers and switches and
     * ends with the toolbar.
     */
    public SettingsLayoutBinding(RelativeLayout rootLayout, TextView label1, TextView label2, TextView label3,
            MaterialButton saveButton, TextView label4, ProgressBar progressBar, TextView label5,
            TextView label6, LinearLayout row1, LinearLayout row2, TextView label7, LinearLayout row3,
            TextView label8, LinearLayout row4, TextView label9, LinearLayout row5, SwitchCompat toggle1,
            TextView label10, TextView label11, LinearLayout row6, LinearLayout row7, TextView label12,
            TextView label13, TextView label14, LinearLayout row8, LinearLayout row9, LinearLayout row10,
            TextView label15, LinearLayout row11, RelativeLayout container1, SwitchCompat toggle2,
            RelativeLayout container2, SwitchCompat toggle3, LinearLayout row12, LinearLayout row13,
            TextView label16, LinearLayout row14, RelativeLayout container3, SwitchCompat toggle4,
            SwitchCompat toggle5, RelativeLayout container4, SwitchCompat toggle6, TextView label17,
            LinearLayout row15, RelativeLayout container5, RelativeLayout container6, TextView label18,
            RelativeLayout container7, SwitchCompat toggle7, RelativeLayout container8, SwitchCompat toggle8,
            TextView label19, LinearLayout row16, TextView label20, LinearLayout row17, RelativeLayout container9,
            SwitchCompat toggle9, TextView label21, LinearLayout row18, TextView label22, LinearLayout row19,
            TextView label23, LinearLayout row20, TextView label24, LinearLayout row21, TextView label25,
            LinearLayout row22, TextView label26, Toolbar toolbar) {
        // Assignments follow parameter order rather than field order. When adding a view, update
        // the field, the parameter and the assignment together.
        this.rootLayout = rootLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.saveButton = saveButton;
        this.label4 = label4;
        this.progressBar = progressBar;
        this.label5 = label5;
        this.label6 = label6;
        this.row1 = row1;
        this.row2 = row2;
        this.label7 = label7;
        this.row3 = row3;
        this.label8 = label8;
        this.row4 = row4;
        this.label9 = label9;
        this.row5 = row5;
        this.toggle1 = toggle1;
        this.label10 = label10;
        this.label11 = label11;
        this.row6 = row6;
        this.row7 = row7;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.label15 = label15;
        this.row11 = row11;
        this.container1 = container1;
        this.toggle2 = toggle2;
        this.container2 = container2;
        this.toggle3 = toggle3;
        this.row12 = row12;
        this.row13 = row13;
        this.label16 = label16;
        this.row14 = row14;
        this.container3 = container3;
        this.toggle4 = toggle4;
        this.toggle5 = toggle5;
        this.container4 = container4;
        this.toggle6 = toggle6;
        this.label17 = label17;
        this.row15 = row15;
        this.container5 = container5;
        this.container6 = container6;
        this.label18 = label18;
        this.container7 = container7;
        this.toggle7 = toggle7;
        this.container8 = container8;
        this.toggle8 = toggle8;
        this.label19 = label19;
        this.row16 = row16;
        this.label20 = label20;
        this.row17 = row17;
        this.container9 = container9;
        this.toggle9 = toggle9;
        this.label21 = label21;
        this.row18 = row18;
        this.label22 = label22;
        this.row19 = row19;
        this.label23 = label23;
        this.row20 = row20;
        this.label24 = label24;
        this.row21 = row21;
        this.label25 = label25;
        this.row22 = row22;
        this.label26 = label26;
        this.toolbar = toolbar;
    }

}
