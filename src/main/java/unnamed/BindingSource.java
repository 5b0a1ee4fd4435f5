package unnamed;

import androidx.annotation.NonNull;

/**
 * Supplies the repository and data source a binding reads from; neither may be null.
 */
public interface BindingSource {
    @NonNull
     SourceRepository getRepository();
    @NonNull
     SourceData getDataSource();
}
