/*
 * Immutable frame record: group key, optional source info and group offset.
 */
package pending

import com.google.android.gms.common.api.internal.s_2

data class ComposeStackTraceFrame(val groupKey: Int, val sourceInfo: s_2?, val groupOffset: Int?) {
}
