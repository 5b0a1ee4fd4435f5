package unnamed

import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import java.util.Date

/**
 * Turns the weight and body-fat records ChangesSyncer reads from Health Connect into the app's
 * measurements. A record this app wrote (its own package) keeps the row id it was written under
 * (the client id) and no data origin, as HealthDataSource writes them; any other record is keyed by
 * its Health Connect id and remembers the package it came from.
 */
object MetricMappers {
    fun toBodyFatSample(record: BodyFatRecord, packageName: String): MetricSample =
        sample(record.metadata, packageName, record.time, record.percentage.value, MeasurementType.BODY_FAT_PERCENTAGE)

    fun toWeightSample(record: WeightRecord, packageName: String): MetricSample =
        sample(record.metadata, packageName, record.time, record.weight.inKilograms, MeasurementType.WEIGHT)

    private fun sample(metadata: Metadata, packageName: String, time: java.time.Instant, value: Double, type: MeasurementType): MetricSample {
        val own = metadata.dataOrigin.packageName == packageName
        val id = if (own) metadata.clientRecordId ?: metadata.id else metadata.id
        return MetricSample(id, Date.from(time), value, type, false, if (own) null else metadata.dataOrigin.packageName, Date.from(metadata.lastModifiedTime))
    }
}
