// Stand-in for the Appodeal ads SDK, which no registry here serves: only the members the app calls.
// It shows no ad and logs each request under the tag "Appodeal".
package com.appodeal.ads

import android.app.Activity
import android.util.Log

public object Appodeal {
    public const val INTERSTITIAL: Int = 1
    public const val BANNER_BOTTOM: Int = 2

    @JvmStatic
    public fun show(activity: Activity, adTypes: Int): Boolean {
        Log.i("Appodeal", "show $adTypes: no ad in this stand-in")
        return false
    }
}
