package app.update2

/**
 * Release details parsed from a release JSON block.
 *
 * @property sha256 lowercase hex SHA-256 of the APK asset.
 * @property minVersionCode optional minimum version code, parsed from "minVersion".
 */
data class ReleaseInfo(
    val versionName: String,
    val versionCode: Int,
    val notes: String,
    val apkUrl: String,
    val apkBytes: Long,
    val sha256: String,
    val minVersionCode: Int?,
)
