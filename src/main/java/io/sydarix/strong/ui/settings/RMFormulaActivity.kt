/*
 * onCreate inflates the layout by hand and builds the binding from its toolbar, switch and radio
 * group. It sets that view as content, then loads the stored choices into the controls.
 */
package io.sydarix.strong.ui.settings

import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import io.sydarix.strong.R
import unnamed.AppearanceRadioListener
import unnamed.BaseActivity
import unnamed.CheckedChangeHandler
import unnamed.OneRepMaxFormula
import unnamed.PrefsProvider
import unnamed.ActivityRmFormulaBinding

/**
 * Picks the one-rep-max formula and whether RPE adjusts it. The listeners store the choices under
 * "RM_FORMULA" and "RM_ADJUST_WITH_RPE", the keys StrongApplication reads.
 */
class RMFormulaActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0
        const val CLASS_ID = 0
    }

    lateinit var binding: ActivityRmFormulaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView then attaches the same tree the binding holds.
        val view = layoutInflater.inflate(R.layout.activity_rm_formula, null, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val adjustWithRpe = view.findViewById<SwitchCompat>(R.id.rm_adjust_with_rpe)
        val formulaGroup = view.findViewById<RadioGroup>(R.id.rm_formula_group)
        binding = ActivityRmFormulaBinding(view, toolbar, adjustWithRpe, formulaGroup)
        setContentView(view)
        setSupportActionBar(toolbar)
        // The navigation icon only finishes the activity.
        toolbar.setNavigationOnClickListener { finish() }

        // The stored values are shown before the listeners are attached, so they write nothing.
        val prefs = PrefsProvider.get(this)
        // With nothing stored the formula is HYBRID; a stored name that matches no constant makes
        // valueOf throw IllegalArgumentException.
        val formula = OneRepMaxFormula.valueOf(prefs.getString("RM_FORMULA", OneRepMaxFormula.HYBRID.name)!!)
        formulaGroup.check(
            when (formula) {
                OneRepMaxFormula.HYBRID -> R.id.formulaHybrid
                OneRepMaxFormula.BRZYCKI -> R.id.formulaBrzycki
                OneRepMaxFormula.EPLEY -> R.id.formulaEpley
            }
        )
        // With no stored value the switch stays off.
        adjustWithRpe.isChecked = prefs.getBoolean("RM_ADJUST_WITH_RPE", false)

        formulaGroup.setOnCheckedChangeListener(AppearanceRadioListener(this, 1.toByte()))
        adjustWithRpe.setOnCheckedChangeListener(CheckedChangeHandler(this, 3.toByte()))
    }
}
