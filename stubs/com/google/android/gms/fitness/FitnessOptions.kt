// Stand-in for play-services-fitness's FitnessOptions: the data types and access the app asks the user for.
package com.google.android.gms.fitness

import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

/**
 * Collects the access modes asked for each data type; the implied scopes come from each type and
 * access pair's scope URI, with duplicates dropped.
 */
class FitnessOptions private constructor(
    private val accesses: Map<DataType, Set<Int>>,
) : GoogleSignInOptionsExtension {

    override fun getExtensionType(): Int = GoogleSignInOptionsExtension.FITNESS

    override fun toBundle(): Bundle = Bundle().apply {
        accesses.forEach { (type, access) -> putIntArray(type.name, access.toIntArray()) }
    }

    override fun getImpliedScopes(): List<Scope> = accesses.flatMap { (type, access) ->
        access.map { Scope(type.scopeUri(it)) }
    }.distinct()

    class Builder internal constructor() {
        private val accesses = LinkedHashMap<DataType, MutableSet<Int>>()

        fun addDataType(dataType: DataType, access: Int): Builder {
            require(access == ACCESS_READ || access == ACCESS_WRITE) { "valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE" }
            accesses.getOrPut(dataType) { LinkedHashSet() }.add(access)
            return this
        }

        fun build(): FitnessOptions = FitnessOptions(accesses.mapValues { it.value.toSet() })
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
