/* Stand-in for SavedStateHandle's provider lambda under the name MultiHolder (kind 9) uses: plain. */
package providers

class SavedStateSupplier(val owner: Any?, val kind: Int)
