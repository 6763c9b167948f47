/*
 * Stand-in for Crashlytics' report JSON encoder under its shrunk name (b9.a_2.a), as
 * app.core2.ProviderFactory calls it (Crashlytics is not served): g gives the report's text.
 */
package b9

class a_2 {
    fun g(report: Any?): String = report.toString()

    companion object {
        @JvmField val a = a_2()
    }
}
