// Stands in for Realm Java (in-memory, no native library).
package io.realm

enum class FieldAttribute {
    REQUIRED,
    PRIMARY_KEY
}
