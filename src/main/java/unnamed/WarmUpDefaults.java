package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The warm-up formulas a user starts with (the bar for 5 reps, then 3 reps at 50 and at 80
 * percent), as the legacy store's createDefaultWarUpFormulasIfNeeded writes them.
 */
public final class WarmUpDefaults {
    public static final List<WarmUpFormula> FORMULAS = Arrays.asList(
            new WarmUpFormula(UUID.randomUUID().toString(), 0, 5),
            new WarmUpFormula(UUID.randomUUID().toString(), 50, 3),
            new WarmUpFormula(UUID.randomUUID().toString(), 80, 3));
}
