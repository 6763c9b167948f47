/*
 * Stand-in for a bundled library's one-value holder under the name app.support.ParcelHelpers uses
 * (not served under this name): it carries the value it was made with.
 */
package app.common

class ValueWrapper(@JvmField val value: Any?)
