package unnamed

/** Which values of a cell set are meant: the ones entered (COMPLETED) or the predicted ones. */
enum class SetStatus {
    COMPLETED,
    PREDICTED
}
