/*
 * Stand-in for Compose UI focus under shrunk names (m1.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. v_2 is a focus change event (no focus moves here).
 */
package m1

interface v_2

/** FocusRequester: its companion's a (requestFocus with defaults) asks for focus; nothing takes focus here */
class r_2 {
    companion object {
        @JvmStatic fun a(requester: r_2) {}
    }
}
