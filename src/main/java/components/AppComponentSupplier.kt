/*
 * Supplies GarbetecApp's component holder with the application's SingletonComponent; the holder
 * asks once, on the first g().
 */
package components

import android.content.Context
import main.SingletonComponent

class AppComponentSupplier(private val context: Context) : () -> Any {
    override fun invoke(): Any = SingletonComponent(context)
}
