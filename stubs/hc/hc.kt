/*
 * Stand-in for hc, the shrunk name of Hilt's component managers. Hilt is not used: the app builds
 * its objects in plain code (main.SingletonComponent); these hold the built object once.
 */
package hc

/** ApplicationComponentManager: creates the application's component on the first g() and keeps it. */
class g_2(private val supplier: () -> Any) {
    @Volatile private var component: Any? = null
    private val lock = Any()

    fun g(): Any {
        component?.let { return it }
        synchronized(lock) {
            return component ?: supplier().also { component = it }
        }
    }
}

/** ActivityRetainedComponentBuilderEntryPoint: the application's component makes an activity's retained component. */
interface RetainedComponentBuilderEntryPoint {
    fun retainedComponent(holder: cb.o_2): Any
}

/** ActivityComponentBuilderEntryPoint: a retained component makes the activity's component. */
interface ActivityComponentBuilderEntryPoint {
    fun activityComponent(activity: android.app.Activity): Any
}

/**
 * ActivityComponentManager: c is the activity, d its retained-component manager, e the
 * saved-state holder the activity keeps between onCreate and onDestroy. g() makes the activity's
 * component once, from the retained component.
 */
class b_2(@JvmField val c: app.backpress.k_2) : jc.b_2 {
    @JvmField val d = c_2(c, c)
    @JvmField var e: cb.o_2? = null
    @Volatile private var component: Any? = null
    private val lock = Any()

    override fun g(): Any {
        component?.let { return it }
        synchronized(lock) {
            return component ?: (d.g() as ActivityComponentBuilderEntryPoint).activityComponent(c).also { component = it }
        }
    }
}

/** ActivityRetainedComponentManager: a is the view-model store owner, b the context whose application holds the app's component. */
class c_2(@JvmField val a: androidx.lifecycle.ViewModelStoreOwner, @JvmField val b: android.content.Context) : jc.b_2 {
    override fun g(): Any = (f_2.a(a, b).a(d_2::class) as d_2).b
}

/** ActivityRetainedComponentViewModel: b is the retained component, c its saved-state holder; both outlive configuration changes. */
class d_2(@JvmField val b: Any, @JvmField val c: cb.o_2) : androidx.lifecycle.ViewModel()

object f_2 {
    /**
     * The view-model provider of owner whose factory makes the retained component (through the
     * application's component, context's application) and its holder from the creation extras.
     */
    @JvmStatic fun a(owner: androidx.lifecycle.ViewModelStoreOwner, context: android.content.Context): Provider =
        Provider(androidx.lifecycle.ViewModelProvider(owner, object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T {
                val holder = cb.o_2(extras)
                val application = context.applicationContext as jc.b_2
                val retained = (application.g() as RetainedComponentBuilderEntryPoint).retainedComponent(holder)
                return d_2(retained, holder) as T
            }
        }))

    /** ViewModelProvider; a is get(KClass). */
    class Provider(private val provider: androidx.lifecycle.ViewModelProvider) {
        fun a(type: kotlin.reflect.KClass<out androidx.lifecycle.ViewModel>): Any = provider[type.java]
    }
}
