/*
 * Listens for radio-group changes on two settings screens, and the fixed `kind` decides which one.
 * Kind 0 casts the host to AppearanceChooserActivity and applies the theme for the checked button.
 * Any other kind casts it to RMFormulaActivity and saves the chosen one-rep-max formula. A kind
 * that does not match the host's type fails with a ClassCastException.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;


import io.sydarix.strong.R;
import io.sydarix.strong.ui.settings.AppearanceChooserActivity;
import io.sydarix.strong.ui.settings.RMFormulaActivity;

public final class AppearanceRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final BaseActivity host;
    /**
     * Zero selects the appearance branch, and every other value selects the formula branch.
     */
    public final byte kind;

    public AppearanceRadioListener(BaseActivity activity, byte listenerKind) {
        kind = listenerKind;
        host = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        byte listenerKind = kind;
        BaseActivity owner = host;
        switch (listenerKind) {
            case 0: {
				// Dereferences the group so that a null group fails here, before any work is done.
				radioGroup.getClass();
				final AppearanceChooserActivity appearanceChooserActivity = (AppearanceChooserActivity) owner;
				AppTheme theme = appearanceChooserActivity.themeForRadioId(i);
				final RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
				// A button tagged "SKIP" applies no theme, and its tag is cleared so only this one
				// change is skipped.
				if (Objects2.areEqual(radioButton.getTag(), "SKIP")) {
					radioButton.setTag(null);
					return;
				}

				AppearanceChooserBinding binding = appearanceChooserActivity.binding;
				if (binding == null) {
					Objects2.throwUninitialized("binding");
					// Runs only if the helper returns, and still aborts with a
					// NullPointerException.
					throw null;
				}
				// With the auto switch on, the auto variant of the chosen theme is applied
				// instead.
				if (binding.autoSwitch.isChecked()) {
					theme = theme.getAutoVariant();
				}
				appearanceChooserActivity.applyTheme(theme);
				break;
            }
            default: {
    			final RMFormulaActivity activity = (RMFormulaActivity) owner;
				radioGroup.getClass();
				final ActivityRmFormulaBinding binding = activity.binding;
				if (binding == null) {
					Objects2.throwUninitialized("binding");
					throw null;
				}
				// Reads the checked id from the bound group and does not use the `i` argument.
				final int checkedRadioButtonId = ((RadioGroup) binding.third).getCheckedRadioButtonId();
				// For example, formulaEpley gives EPLEY, while an unmatched id gives null and
				// nothing is saved.
				final OneRepMaxFormula rmFormula = checkedRadioButtonId == R.id.formulaHybrid ? OneRepMaxFormula.HYBRID : checkedRadioButtonId == R.id.formulaBrzycki ? OneRepMaxFormula.BRZYCKI : checkedRadioButtonId == R.id.formulaEpley ? OneRepMaxFormula.EPLEY : null;
				if (rmFormula == null) {
					return;
				}
				// Stores the enum name under RM_FORMULA before the User update is registered.
				AppHelpers2.getAppPreferences(activity).edit().putString("RM_FORMULA", rmFormula.name()).apply();
				ProxyRegistry.register(User.class, EventKind.UPDATE, "");
				break;
            }
		}
	}
}
