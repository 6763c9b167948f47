/*
 * Stand-ins for Firestore's field transform and server-timestamp operation under the names
 * Dispatcher's user-data parser records; Firebase is not served. Plain.
 */
package transforms

class FieldTransform(@JvmField val path: model.DocumentFieldPath, @JvmField val operation: Any)

class TimestampTransform private constructor() {
    companion object {
        @JvmField val INSTANCE = TimestampTransform()
    }
}
