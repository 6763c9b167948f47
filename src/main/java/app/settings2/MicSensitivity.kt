/*
 * How readily the microphone passes quiet speech; saved by name.
 */
package app.settings2

enum class MicSensitivity(val label: String) {
    LOW("Low"),
    NORMAL("Normal"),
    HIGH("High");

    companion object {
        /** A missing or unknown name gives NORMAL. */
        fun fromName(name: String?): MicSensitivity = entries.firstOrNull { it.name == name } ?: NORMAL
    }
}
