/*
 * Stand-in for cb.o_2, the shrunk name of Hilt's SavedStateHandleHolder (Hilt is not used here;
 * the app builds its objects in plain code). It holds the activity's creation extras between
 * onCreate and onDestroy.
 */
package cb

import androidx.lifecycle.viewmodel.CreationExtras

/** b: the activity is a ComponentActivity (it was made with extras); c: the current extras. */
class o_2(@JvmField var c: CreationExtras?) {
    @JvmField val b: Boolean = c != null
}
