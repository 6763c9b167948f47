/*
 * WorkManager's Configuration (served) under the name BackgroundTask kind 2 gives it.
 */
package config

typealias WorkConfig = androidx.work.Configuration
