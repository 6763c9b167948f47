/* Stand-in for Tink's key entry under the name MultiHolder (kind 7) uses: plain. */
package keys

class KeyEntry
