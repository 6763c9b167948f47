/*
 * Text colours of the settings and help rows, and the mute icon's tints (packed ARGB for the
 * lowered toggle): a muted mic shows in warning orange so it stands apart from the live mic.
 */
package wb


val TextPrimary = app.theme.TextPrimary
val TextSecondary = app.theme.TextSecondary
val TextMuted = app.theme.AppColors.TextMuted

object ColorTokens {
    @JvmField val DefaultTint: Long = theme.Palette.onSurface
    @JvmField val MutedTint: Long = 0xFFD9650FL
}
