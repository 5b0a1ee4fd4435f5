/*
 * Common upload, download, update and delete operations for Google Fit syncing.
 */
package io.sydarix.strong.common.google_fit;

public interface GoogleFitHelperContract<T> {

    void downloadAll();
    void saveAll();
    void updateData(T data);
    void deleteData();

}
