/*
 * Stand-in for b6.t_2, the shrunk name of WorkManager's ForegroundUpdater (served): the real
 * interface; k_2.a, PackageManagerHelper's component switch (internal to the served library, so
 * written here with its behaviour), and i_2.a the tag it is given.
 */
package b6

typealias t_2 = androidx.work.ForegroundUpdater

/** PackageManagerHelper: a(...) switches a component on or off, as setComponentEnabled does */
object k_2 {
    @JvmStatic fun a(packageManager: android.content.pm.PackageManager, component: android.content.ComponentName, enabled: Boolean, tag: Any?) {
        packageManager.setComponentEnabledSetting(component,
            if (enabled) android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            android.content.pm.PackageManager.DONT_KILL_APP)
    }
}

/** the log tag k_2.a is given */
object i_2 {
    @JvmField val a: String = "PackageManagerHelper"
}

// m_2, a shrunk holder of the bundled libraries whose c is a gRPC subchannel (DispatchRunnable kind
// 10). Plain.
class m_2(@JvmField val c: Any?)
