/*
 * Stand-in for Crashlytics' settings context (current time, defaults) under the name Dispatcher's
 * settings parser hands on; Firebase is not served. Plain.
 */
package crash

class SettingsContext
