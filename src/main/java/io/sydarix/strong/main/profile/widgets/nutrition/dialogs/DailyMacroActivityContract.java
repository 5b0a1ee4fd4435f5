/*
 * Declares the two sides of the daily macro dialog. The View shows the calorie total, percentages,
 * amounts and preset splits, and it enables the confirm button. The Presenter receives the
 * starting Nutrients and each user edit, and it builds the final Nutrients on save.
 */
package io.sydarix.strong.main.profile.widgets.nutrition.dialogs;

import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;
import io.sydarix.strong.main.profile.widgets.nutrition.Split;

import java.util.List;

public interface DailyMacroActivityContract {

    interface View {

        void setPositiveButtonEnabled(boolean enabled);
        void setPercentages(Split split);
        void setCalories(float calories);
        void setGrams(float carbs, float protein, float fats);
        void setMacroSplitSample(List<Split> samples);

    }


    interface Presenter {

        void initUI(Nutrients nutrients);
        void onMacroSplitChanged(Split split);
        void onCaloriesChanged(float calories);
        void onMacroGramsChanged(float carbs, float protein, float fats);
        Nutrients save();
    }

}
