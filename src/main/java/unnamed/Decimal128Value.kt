package unnamed

/** A 128-bit decimal value of the store: its low and high 64 bits. */
interface Decimal128Value {
    val low: Long
    val high: Long
}
