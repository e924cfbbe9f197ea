// Stands in for Realm Java (in-memory, no native library).
package io.realm

interface RealmModel
