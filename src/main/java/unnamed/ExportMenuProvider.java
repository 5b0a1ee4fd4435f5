/*
 * Supplies the export menu for a MeasurementFragment and handles its two items. Preparing the menu
 * hides the weekly-average toggle. Toggling that item stores the inverted check state in
 * preferences and republishes chart data through the host's view model. Export writes the
 * measurements returned for the current type to a dated CSV file in the exporter's directory, then
 * offers the file through a share chooser via a FileProvider URI. Any throwable, including checked
 * I/O errors, reaches the caller unwrapped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;

import io.sydarix.strong.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ExportMenuProvider implements MenuProvider {


    @Override public void onCreateMenu( Menu menu,  MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.export, menu);
    }

    @Override
    public void onPrepareMenu( Menu menu) {
        this.host.viewModel.getChartState().getValue();
        MenuItem item = menu.findItem(R.id.weekly_average);
        // Each time the menu is prepared, the item is hidden and unchecked whatever the chart
        // state.
        item.setVisible(false);
        item.setChecked(false);
    }

    @Override public boolean onMenuItemSelected( MenuItem menuItem) {
        try {
            if (menuItem.getItemId() == R.id.weekly_average) {
                MeasurementChartViewModel viewModel = this.host.viewModel;
                // isChecked still holds the state from before the tap, so its negation is the new
                // setting. publishChartData must follow so the chart reflects the change.
                boolean checked = !menuItem.isChecked();
                viewModel.preferences.weightChartWeeklyAverage.setValue(AppSettings.PROPERTIES[10], checked);
                viewModel.publishChartData();
                return true;
            } else if (menuItem.getItemId() == R.id.export) {
                MeasurementChartViewModel measurementViewModel2 = this.host.viewModel;
                ComponentHolder2 componentHolder2 = measurementViewModel2.getAnalyticsTracker();
                MeasurementType type = measurementViewModel2.measurementType;
                // The type is needed both for the file name and for the repository query, so
                // without it export stops before any file is created.
                if (type == null) {
                    Objects2.throwUninitialized("measurementType");
                    throw null;
                }

                // The exporter's slots: primary the target directory, secondary the formatter,
                // tertiary the user store (units) and quinary the measurement repository.
                File directory = (File) componentHolder2.primary;
                // The name is export_<type>_<yyyy-MM-dd>.csv with the type in lowercase, so type
                // WEIGHT gives export_weight_ plus the current day. A second export on the same
                // day overwrites the same file.
                String typeName = type.name().toLowerCase(Locale.ROOT);
                String fileName = StringConcat.concat("export_", typeName, "_",
                        new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()), ".csv");
                File file = new File(directory, fileName);
                Charset charset = kotlin.text.Charsets.UTF_8;
                FileOutputStream stream = new FileOutputStream(file);
                OutputStreamWriter streamWriter = new OutputStreamWriter(stream, charset);
                // The try-with-resources closes the writer, which flushes the buffer and closes
                // the stream, before the file is shared.
                try (BufferedWriter writer = new BufferedWriter(streamWriter, 8192)) {
                    ArrayList measurements = ((ExerciseMeasurementRepository) componentHolder2.quinary).getMeasurementsByType(type);
                    StringResources formatter = (StringResources) componentHolder2.secondary;
                    User units = ((UserRealmRepository) (UserRepository) componentHolder2.tertiary).getUser();
                    CsvWriter.writeMetricCsv(writer, type, formatter, units, measurements);
                }

                Context context = this.host.requireContext();
                // The authority must match the app's declared FileProvider, and the file must lie
                // within its configured paths, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, "io.sydarix.strong", file);

                Intent intent = new Intent("android.intent.action.SEND");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the content URI.
                intent.setFlags(1);

                String extension = kotlin.io.FilesKt.getExtension(file);
                // The MIME type follows the extension: csv gives text/csv, zip gives
                // application/zip, and anything else leaves the type unset.
                if (!extension.equals("csv")) {
                    if (extension.equals("zip")) {
                        intent.setType("application/zip");
                    }
                } else {
                    intent.setType("text/csv");
                }

                intent.putExtra("android.intent.extra.STREAM", uri);
                this.host.startActivity(Intent.createChooser(intent, context.getString(R.string.Measurements_chooseExportDestination)));
                return true;
            }

            // Items not matched above still report true.
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ExportMenuProvider(MeasurementFragment exportHostFragment) {
        super();
        host = exportHostFragment;
    }

    public final MeasurementFragment host;
}
