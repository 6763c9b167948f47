/* Stand-in for Play services' InstantApps check under the name app.dispatch2.TaggedAdapter calls (not served); hands on to PackageManager. */
package app.instant

import android.content.Context

object InstantApps {
    @JvmStatic fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
}
