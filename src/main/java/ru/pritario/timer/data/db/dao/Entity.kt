/*
 * Gives stored objects a mutable string id, so storage code can assign one.
 */
package ru.pritario.timer.data.db.dao

interface Entity {
    var id: String
}
