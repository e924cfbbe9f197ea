// Stands in for Realm Java (in-memory, no native library).
package io.realm

/**
 * A plain list; stored objects keep their RealmList fields, and copies get new lists.
 */
class RealmList<E>() : ArrayList<E>() {

    constructor(vararg objects: E) : this() {
        addAll(objects)
    }
}
