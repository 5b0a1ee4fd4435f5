/*
 * A Consumer whose accept runs one of five actions chosen by kind: writing a value through a CSV
 * printer, forwarding a tapped row's item, showing a measurement fragment, launching the
 * measurement logging activity, or deleting a file. Kinds 0 to 3 have their own case; any other
 * byte takes the file-deleting branch. The target is cast to what each branch needs, and accept
 * returns nothing, so results travel only through side effects on the target.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.measurements.LogMeasurementDialogActivity;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;

import org.apache.commons.csv.CSVPrinter;

public final class DispatchConsumer implements Consumer {
    /**
     * Chooses the branch in accept: 0 to 3 each have a case and any other byte runs the
     * file-deleting default.
     */
    public final byte kind;
    /**
     * Cast per branch; its type must match kind or accept throws ClassCastException.
     */
    public final Object target;

    public DispatchConsumer(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                OutputCallback callback = (OutputCallback) this.target;
                CSVPrinter printer = (CSVPrinter) callback.output;
                // CSVPrinter.print holds the printer's own lock, so concurrent accepts do not
                // interleave.
                try {
                    printer.print(value);
                    return;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            case 1: {
                ExerciseListAdapter adapter = (ExerciseListAdapter) this.target;
                BindingViewHolder holder = (BindingViewHolder) value;
                // The item is looked up by the holder's position when the click arrives, so it
                // follows the current contents of adapter.items.
                Object item = adapter.items.get(holder.getPosition());
                ((DispatchConsumer) adapter.host).accept((NamedItem) item);
                return;
            }
            case 2: {
                WorkoutItemAdapter adapter = (WorkoutItemAdapter) this.target;
                BindingViewHolder holder = (BindingViewHolder) value;
                MainActivity activity = (MainActivity) adapter.source;
                // With no MainActivity attached the click is dropped.
                if (activity == null) {
                    return;
                }
                Object item = adapter.items.get(holder.getPosition());
                // Only MeasurementItem rows open a screen; other rows fall through and nothing
                // happens.
                if (item instanceof MeasurementItem) {
                    MeasurementType type = ((MeasurementItem) item).measurementType;
                    CalendarDialogBinding binding = activity.fragmentHost;
                    androidx.fragment.app.FragmentManager fm = (androidx.fragment.app.FragmentManager) binding.manager;
                    fm.getClass();
                    androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();
                    androidx.fragment.app.Fragment fragment = new MeasurementFragment();
                    Bundle args = new Bundle();
                    // The type travels as a Serializable argument, and anything reading this
                    // fragment's arguments must use this exact key.
                    args.putSerializable("keyMeasurementTypeId", type);
                    fragment.setArguments(args);
                    androidx.fragment.app.Fragment current = (androidx.fragment.app.Fragment) binding.current;
                    // A fragment already showing is hidden and capped at CREATED, so it stays
                    // alive but stops while the new one is on top.
                    if (current != null) {
                        tx.hide(current);
                        androidx.fragment.app.Fragment current2 = (androidx.fragment.app.Fragment) binding.current;
                        tx.setMaxLifecycle(current2, androidx.lifecycle.Lifecycle.State.CREATED);
                    }
                    // Popping this back-stack entry removes the added fragment and undoes the hide
                    // and lifecycle cap on the previous one.
                    tx.addToBackStack(null);
                    ViewGroup container = (ViewGroup) binding.container;
                    int id = container.getId();
                    // Added, not replaced, into the container's id, so the hidden fragment stays
                    // in the manager.
                    tx.add(id, fragment, null);
                    tx.commit();
                    return;
                }
                return;
            }
            case 3: {
                MeasurementFragment fragment = (MeasurementFragment) this.target;
                NamedItem item = (NamedItem) value;
                Context context = fragment.K();
                MeasurementType type = fragment.measurementType;
                String itemName = item.name;
                // The fragment's context must be a ContextWrapper, or the cast throws.
                ContextWrapper ctx = (ContextWrapper) context;
                Intent intent = new Intent(ctx, LogMeasurementDialogActivity.class);
                intent.putExtra("measurement_type_id", type);
                // measurement_id is put only for named items; for others the activity finds the
                // extra absent rather than present.
                if (itemName != null) {
                    intent.putExtra("measurement_id", itemName);
                }
                fragment.x0(intent);
                return;
            }
            default: {
                io.sentry.android.core.r1 self = (io.sentry.android.core.r1) this.target;
                File file = (File) value;
                self.getClass();
                // A null file is skipped; a failed delete only logs a warning with the path and
                // never throws, and a successful one is silent.
                if (file != null && !file.delete()) {
                    self.a.i(io.sentry.w5.WARNING, "Failed to delete late Perfetto trace file %s", file.getPath());
                    return;
                }
                return;
            }
        }
    }
}
