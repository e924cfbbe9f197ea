// Stands in for Realm Java (in-memory, no native library).
package io.realm

/**
 * Every Realm opened with the same realmFileName shares one in-memory store.
 */
class RealmConfiguration private constructor(
    val realmFileName: String,
    val schemaVersion: Long,
    val migration: RealmMigration?
) {

    class Builder {
        private var fileName = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun name(filename: String): Builder {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            fileName = filename
            return this
        }

        fun schemaVersion(schemaVersion: Long): Builder {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
            return this
        }

        fun migration(migration: RealmMigration): Builder {
            this.migration = migration
            return this
        }

        /**
         * Keeps only the name, schema version and migration; stores live in memory, so data does
         * not outlive the process as a Realm file does.
         */
        fun build() = RealmConfiguration(fileName, schemaVersion, migration)
    }
}
