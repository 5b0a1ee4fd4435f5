package unnamed

/** What BarRealm's companion hands out as its schema helper; the store reads the schema from realmSchema(). */
class BarSchemaHelper private constructor() : WorkTask {
    companion object {
        @JvmField
        val INSTANCE = BarSchemaHelper()
    }
}
