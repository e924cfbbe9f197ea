/*
 * Decides whether a SKU string is a program SKU, returning true for any input without reading the
 * string.
 */
package ru.pritario.timer.utils

fun isProgramSku(sku: String): Boolean {
    return true
}
