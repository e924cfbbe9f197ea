// Stand-in for the sign-in service's state: the signed-in account and the scopes granted in this process.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Scope

object GoogleSignInStore {

    @get:Synchronized
    var account: GoogleSignInAccount? = null
        private set

    private val granted = LinkedHashSet<Scope>()

    val grantedScopes: Set<Scope>
        @Synchronized get() = granted.toSet()

    @Synchronized
    fun grant(account: GoogleSignInAccount?, scopes: List<Scope>) {
        granted.addAll(scopes)
        this.account = (account ?: this.account ?: GoogleSignInAccount.createDefault())
            .requestExtraScopes(*scopes.toTypedArray())
    }

    @Synchronized
    fun clear() {
        account = null
        granted.clear()
    }
}
