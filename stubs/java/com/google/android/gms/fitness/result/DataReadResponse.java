// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

/** The answer of HistoryClient.readData, around its result. */
public class DataReadResponse {

    private final DataReadResult result;

    public DataReadResponse(DataReadResult result) {
        this.result = result;
    }

    public Status getStatus() {
        return result.getStatus();
    }

    public DataSet getDataSet(DataType dataType) {
        return result.getDataSet(dataType);
    }
}
