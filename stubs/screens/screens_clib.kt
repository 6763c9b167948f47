/*
 * A Compose library composable under the name ComposeLambda gives it (a renderer: see
 * androidx/compose/runtime/runtime.kt): EntryRows.entryRow, a row of title, summary and value
 * with trailing content. Composition runs the trailing content; nothing is drawn.
 */
package screens

object EntryRows {
    @JvmStatic fun entryRow(title: String, summary: String, value: String, enabled: Boolean, hint: String,
                            trailing: (r0.e0_2, Int) -> Unit, onClick: () -> Unit, composer: r0.e0_2, changed: Int) {
        trailing(composer, 0)
    }
}
