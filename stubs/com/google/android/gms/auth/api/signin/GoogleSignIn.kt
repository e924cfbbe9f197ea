// Stand-in for Google sign-in's GoogleSignIn: a request grants the asked scopes at once, in place of the sign-in screen.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

object GoogleSignIn {

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = GoogleSignInStore.account

    @JvmStatic
    fun hasPermissions(
        account: GoogleSignInAccount?,
        extension: GoogleSignInOptionsExtension,
    ): Boolean = account != null && GoogleSignInStore.grantedScopes.containsAll(extension.impliedScopes.orEmpty())

    @JvmStatic
    fun requestPermissions(
        fragment: Fragment,
        requestCode: Int,
        account: GoogleSignInAccount?,
        extension: GoogleSignInOptionsExtension,
    ) {
        GoogleSignInStore.grant(account, extension.impliedScopes.orEmpty())
        // Always posts RESULT_OK with null data to the fragment, never a cancel.
        Handler(Looper.getMainLooper()).post {
            @Suppress("DEPRECATION")
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, null)
        }
    }
}
