/*
 * Stand-in for the platform helper (API 28 and above) that app.callbacks2.DelegatingCallbacks's
 * variant 11 builds; its library is not known or served here. Plain: only the constructor.
 */
package compat

class PlatformHelper
