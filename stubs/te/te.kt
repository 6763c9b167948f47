/*
 * Stand-in for two shrunk types of a bundled library not identified here (te.*), as
 * audio.ProviderFactory kind 23 builds h_2 over app.session.b0_2's shared instance after p_2's
 * holder is initialised. Plain.
 */
package te

class p_2 private constructor() {
    companion object {
        @JvmField val a: p_2 = p_2()
    }
}

class h_2(@JvmField val a: app.session.b0_2)
