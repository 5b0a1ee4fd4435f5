/*
 * Stores one warm-up step per user: a percentage of the one-rep max together with a rep count. It
 * formats the step for display and turns a one-rep max into the weight to lift. Zero percent is
 * treated as the bare bar.
 */
package io.sydarix.strong.data.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.io_sydarix_strong_data_models_realm_WarmUpFormulaRealmProxyInterface;

import java.util.Locale;

public class WarmUpFormula extends RealmObject
        implements io_sydarix_strong_data_models_realm_WarmUpFormulaRealmProxyInterface {
    /**
     * Primary key, so each formula row is unique by this id.
     */
    @PrimaryKey
    private String uniqueId;
    private User user;
    private int percentage;
    private int reps;

    public WarmUpFormula() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFormattedFormula() {
        String percentage;

        // Zero percent is shown as "Bar" instead of "0%". For example, 50 percent with 5 reps
        // gives "50% × 5".
        if (realmGet$percentage() == 0) {
            percentage = "Bar";
        } else {
            percentage = realmGet$percentage() + "%";
        }

        // Uses the default locale, so the digits of the rep count follow the device settings.
        return String.format(Locale.getDefault(), "%s \u00d7 %d", percentage, realmGet$reps());
    }

    public double getWeight(Double oneRM) {
        // A missing one-rep max is treated as 0, which makes the weight 0.
        if (oneRM == null) {
            oneRM = 0.;
        }
        // Divides by 100. (a double) so the percentage is not cut off by integer division. For a
        // one-rep max of 100 at 60 percent the weight is 60.0, while 60 / 100 in integers would
        // give 0.
        return oneRM * (realmGet$percentage() / 100.);
    }

    public int getPercentage() {
        return realmGet$percentage();
    }

    public void setPercentage(int percentage) {
        realmSet$percentage(percentage);
    }

    public int getReps() {
        return realmGet$reps();
    }

    public void setReps(int reps) {
        realmSet$reps(reps);
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public String getUniqueId() {
        return realmGet$uniqueId();
    }

    public void setUniqueId(String uniqueId) {
        realmSet$uniqueId(uniqueId);
    }

    @Override
    public int realmGet$percentage() {
        return percentage;
    }

    @Override
    public int realmGet$reps() {
        return reps;
    }

    @Override
    public String realmGet$uniqueId() {
        return uniqueId;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$percentage(int percentage) {
        this.percentage = percentage;
    }

    @Override
    public void realmSet$reps(int reps) {
        this.reps = reps;
    }

    @Override
    public void realmSet$uniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }
}
