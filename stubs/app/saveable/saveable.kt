/*
 * Stand-in for Compose's rememberSaveable under the name app.support.ParcelHelpers calls (Compose
 * is a renderer here, see androidx/compose/runtime/runtime.kt): composition runs once and nothing
 * is saved, so the value is the one init makes.
 */
package app.saveable

object Saveables {
    @JvmStatic fun remember(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: Any?, changed: Int): Any? = init()
}
