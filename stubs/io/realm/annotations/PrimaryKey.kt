// Stands in for Realm Java (in-memory, no native library).
package io.realm.annotations

/**
 * Marks the field that copyToRealmOrUpdate matches on.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
