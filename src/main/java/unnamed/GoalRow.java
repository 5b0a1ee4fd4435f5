/*
 * Holds the objective row of a simplex-style solver as an ordered array of variables, each
 * carrying a nine-element strengths vector compared from index 8 downward. chooseEntering scans
 * that array for the smallest vector whose leading nonzero strength is negative. updateFromRow
 * merges a pivot row into the goal, while addVariable and removeVariable keep the array, count and
 * each variable's inGoal flag in step. The accessor is shared scratch: chooseEntering,
 * updateFromRow and toString each overwrite its variableA with the variable being processed.
 */
package unnamed;

import java.util.Arrays;

public final class GoalRow extends LinearRow {
    /**
     * Number of live entries at the front of variables; slots at or beyond count may hold stale
     * references.
     */
    public int count;
    public SimplexVariable[] variables;
    /**
     * Scratch buffer used by addVariable for sorting, resized whenever variables grows.
     */
    public SimplexVariable[] sortedVariables;
    public ParsedListQuery9 accessor;

    public GoalRow(UserSettings configs) {
        super(configs);
    }

    // Picks the variable whose strength vector, compared from the highest index down,
    // is the smallest; the first candidate must have a negative leading strength.
    @Override
    public final SimplexVariable chooseEntering(boolean[] excluded) {
        int winnerIndex = -1; // this keeps index of winner, if there is change in winner

        candidates:
        for (int i = 0; i < this.count; i = i + 1) {
            final SimplexVariable[] variables = this.variables;
            final SimplexVariable var = variables[i];

            if (excluded[var.id]) { continue; }

            final ParsedListQuery9 cache = this.accessor;

            cache.variableA = var;

            int j = 8;
            // The first eligible candidate needs its highest nonzero strength to be negative:
            // strengths 8:0, 7:-2 qualify, while 8:0, 7:3 or an all-zero vector are skipped.
            if (winnerIndex == -1) {
                while (true) {
                    if (j < 0) {
                        continue candidates;
                    }
                    float strength = ((SimplexVariable) cache.variableA).strengths[j];
                    if (strength > 0.0F) {
                        continue candidates;
                    }
                    if (strength < 0.0F) {
                        break;
                    }
                    j--;
                }
            } else {
                // A later candidate replaces the winner only if its strength is smaller at the
                // highest index where the two differ, so winner 8:-1 against candidate 8:-3
                // switches, and equal vectors keep the earlier winner. The winner's leading
                // nonzero strength therefore stays negative.
                final SimplexVariable winner = variables[winnerIndex];
                while (true) {
                    if (j >= 0) {
                        float winnerStrength = winner.strengths[j];
                        float strength = ((SimplexVariable) cache.variableA).strengths[j];
                        if (strength == winnerStrength) {
                            j--;
                            continue;
                        }
                        if (strength < winnerStrength) {
                            break;
                        }
                    }
                    continue candidates;
                }
            }
            winnerIndex = i;
        }

        // null when every variable is excluded or none has a negative leading strength.
        if (winnerIndex == -1) { return null; }

        return this.variables[winnerIndex];
    }

    @Override
    public final boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public final void updateFromRow(SolverSystem solverIn, LinearRow indicator, boolean freedom) {
        final SimplexVariable pivot = indicator.variable;
        // Returns without touching the goal when the indicator row has no variable.
        if (pivot == null) { return; }
        float[] indicators = pivot.strengths;
        RowVariableSet rv = indicator.rowVariables;
        final int currentSize = rv.size();

        for (int i = 0; i < currentSize; i = i + 1) {
            final SimplexVariable variable = rv.variableAt(i);
            final float value = rv.valueAt(i);
            final ParsedListQuery9 cache = this.accessor;
            cache.variableA = variable;

            // A variable already in the goal accumulates indicator times value into its strengths,
            // and entries below 1e-4 in magnitude snap to 0, so 0.5 plus -0.50001 becomes 0.
            if (variable.inGoal) {
                boolean keep = true;
                for (int j = 0; j < 9; j = j + 1) {
                    ((SimplexVariable) cache.variableA).strengths[j] += (indicators[j] * value);
                    if (Math.abs(((SimplexVariable) cache.variableA).strengths[j]) < 1e-4f) {
                        ((SimplexVariable) cache.variableA).strengths[j] = 0.0f;
                    } else {
                        keep = false;
                    }
                }

                // Only when all nine entries snapped to zero is the variable dropped, through the
                // row held by the accessor.
                if (keep) {
                    ((GoalRow) cache.row).removeVariable((SimplexVariable) cache.variableA);
                }
            } else {
                // A variable new to the goal has its strengths overwritten with indicator times
                // value, discarding old contents, and is then appended.
                for (int j = 0; j < 9; j = j + 1) {
                    float expr = (indicators[j]);
                    if (expr == 0f) {
                        ((SimplexVariable) cache.variableA).strengths[j] = 0f;
                        continue;
                    }
                    ((SimplexVariable) cache.variableA).strengths[j] = (expr * value);
                    if (Math.abs(((SimplexVariable) cache.variableA).strengths[j]) < 1e-4f) {
                        ((SimplexVariable) cache.variableA).strengths[j] = 0.0f;
                    }
                }
                addVariable(variable);
            }
            this.constant += (indicator.constant * value);
        }
        // The pivot itself leaves the goal only after all of the indicator row's variables have
        // been merged.
        removeVariable(pivot);
    }

    public final void addVariable(SimplexVariable var) {
        // Doubles capacity when full, for example from 8 to 16 slots.
        if (this.count + 1 > this.variables.length) {
            this.variables = Arrays.copyOf(this.variables, this.variables.length * 2);
            this.sortedVariables = Arrays.copyOf(this.variables, this.variables.length * 2);
        }
        this.variables[this.count] = var;
        this.count += 1;
        if (this.count > 1 && this.variables[this.count - 1].id > var.id) {
            for (int i = 0; i < this.count; i += 1) { this.sortedVariables[i] = this.variables[i]; }
            Arrays.sort(this.sortedVariables, 0, this.count, new SwitchComparator((byte) 7));
            for (int i = 0; i < this.count; i += 1) { this.variables[i] = this.sortedVariables[i]; }
        }
        // Marks membership so updateFromRow takes its accumulate path on later merges; addVariable
        // does not look for an existing entry, so callers add only variables whose inGoal is
        // false, as updateFromRow does.
        var.inGoal = true;
        var.addToRow(this);
    }

    public final void removeVariable(final SimplexVariable variable) {
        // Removes only the first matching entry and shifts later ones left to keep their order; an
        // absent variable leaves the row unchanged.
        for (int i = 0; i < this.count; i += 1) {
            if (this.variables[i] == variable) {
                for (int j = i; j < this.count - 1; j = j + 1) {
                    this.variables[j] = this.variables[j + 1];
                }
                this.count -= 1;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // For constant 2.0 the text starts " goal -> (2.0) : ", and each variable then adds the
        // accessor's string form after variableA is set to it.
        String result = " goal -> (" + this.constant + ") : ";
        ParsedListQuery9 cache = this.accessor;
        for (int i = 0, n = this.count; i < n; i = i + 1) {
            SimplexVariable variableA = this.variables[i];

            cache.variableA = variableA;

            result = result + cache + " ";
        }
        return result;
    }
}
