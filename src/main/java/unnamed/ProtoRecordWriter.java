/*
 * Wraps a record builder; writeRecords calls ensureMutable and then passes the list to the
 * instance's q method.
 */
package unnamed;

import java.util.ArrayList;

public final class ProtoRecordWriter extends RecordBuilderBase {
    public ProtoRecordWriter(androidx.health.platform.client.proto.o dataBuilder) {
        super(dataBuilder);
    }

    public final void writeRecords(ArrayList records) {
        this.ensureMutable();
        ((androidx.health.platform.client.proto.g)this.instance).q(records);
    }
}
