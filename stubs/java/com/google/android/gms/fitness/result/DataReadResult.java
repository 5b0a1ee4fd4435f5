// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

/** The data sets a read returned; a type that was not returned gives an empty set. */
public class DataReadResult implements Result {

    private final List<DataSet> dataSets;
    private final Status status;

    public DataReadResult(List<DataSet> dataSets, Status status) {
        this.dataSets = dataSets;
        this.status = status;
    }

    /** A read that returned nothing. */
    public DataReadResult(Status status) {
        this(new ArrayList<DataSet>(), status);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public DataSet getDataSet(DataType dataType) {
        for (DataSet dataSet : dataSets) {
            if (dataSet.getDataType() == dataType) {
                return dataSet;
            }
        }
        return DataSet.create(new DataSource.Builder().setDataType(dataType).setType(DataSource.TYPE_RAW).build());
    }
}
