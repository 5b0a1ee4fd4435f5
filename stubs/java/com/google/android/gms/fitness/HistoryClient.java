// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

public class HistoryClient {

    HistoryClient() {
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        return FitnessUnavailable.task();
    }

    public Task<Void> insertData(DataSet dataSet) {
        return FitnessUnavailable.task();
    }

    public Task<Void> updateData(DataUpdateRequest request) {
        return FitnessUnavailable.task();
    }

    public Task<Void> deleteData(DataDeleteRequest request) {
        return FitnessUnavailable.task();
    }
}
