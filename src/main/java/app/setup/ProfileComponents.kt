/*
 * Builds the setup screen's side navigation with Compose. AssistantSelector stacks a logo and one
 * MenuItem for each SetupSection except PROFILE in a scrolling column, and pins a ProfileCard
 * below it for PROFILE. No selection state is kept here: the caller passes the selected section
 * and gets every click back through onSelect, so the highlight moves only when the caller
 * recomposes with a new value. TopBar is a separate header row with a menu button and a title.
 */
@file:JvmName("ProfileComponents")
package app.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.LineIcons
import app.license.LicenseProfile
import app.theme.AppColors
import com.garbetec.assistant.R

// Height of the top bar row.
val TopBarHeight = 56.dp

// Height of a single menu entry.
val ItemHeight = 48.dp

@Composable
fun ProfileCard(
    profile: LicenseProfile?,
    fallbackName: String?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The name falls back to fallbackName when there is no profile. If both are null, the card
    // shows "Profile".
    val displayName = profile?.name ?: fallbackName
    // meta exists only when there is a profile. It joins the plan label and the time-left text
    // with a middle dot and drops a trailing " left", so a time text of "3 days left" shows as "3
    // days". The clock is read only on recomposition, so the text does not update on its own.
    val meta = profile?.let { "${it.planLabel()} · ${it.timeLeftText(System.currentTimeMillis()).removeSuffix(" left")}" }
    val cardShape = RoundedCornerShape(16.dp)
    // This spacer and the caption below the Row are emitted into the caller's layout, not inside
    // the card, so they add a gap above the card and a line under it.
    Spacer(Modifier.height(10.dp))
    // Clipping comes before clickable so the ripple stays inside the rounded shape. Padding comes
    // last so the whole card, padding included, takes clicks.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(if (selected) AppColors.CardSelected else AppColors.Card, cardShape)
            .border(1.dp, if (selected) AppColors.Accent.copy(alpha = 0.35f) else AppColors.Border, cardShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProfileAvatar(displayName, 38.dp)
        Spacer(Modifier.size(12.dp))
        // The weight gives the text all the width left after the avatar and icon, so long names
        // ellipsize on one line and the settings icon stays at the end.
        Column(Modifier.weight(1f)) {
            Text(
                displayName ?: "Profile",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (meta != null) {
                Text(
                    meta,
                    color = AppColors.TextSecondary,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        Icon(LineIcons.Settings, "Open profile", Modifier.size(20.dp), tint = AppColors.TextSecondary)
    }
    Text(
        "© Example Labs",
        Modifier.padding(start = 12.dp, top = 8.dp),
        color = AppColors.TextSecondary,
        fontSize = 11.sp,
    )
}

@Composable
fun AssistantSelector(
    selected: SetupSection,
    assistantName: String,
    darkTheme: Boolean,
    profile: LicenseProfile?,
    fallbackName: String?,
    onSelect: (SetupSection) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize().padding(horizontal = 14.dp, vertical = 18.dp)) {
        // The weight gives this scrolling column whatever height the profile card leaves, so the
        // card stays pinned at the bottom while the menu scrolls above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            AppLogo(assistantName)
            Spacer(Modifier.height(24.dp))
            // PROFILE is skipped because it is reached through the card. Menu order follows the
            // enum's declaration order. The dot is shown only on ABOUT, and only in dark theme.
            SetupSection.entries.filter { it != SetupSection.PROFILE }.forEach { section ->
                MenuItem(section, selected == section, darkTheme && section == SetupSection.ABOUT) { onSelect(section) }
            }
        }
        ProfileCard(profile, fallbackName, selected == SetupSection.PROFILE) { onSelect(SetupSection.PROFILE) }
    }
}

@Composable
fun TopBar(title: String, onMenuClick: () -> Unit, modifier: Modifier = Modifier) {
    // The top padding is applied before height, so the bar takes 44 + 56 = 100dp in total. The
    // horizontal padding comes after height and only insets the content.
    Row(
        modifier
            .padding(top = 44.dp)
            .fillMaxWidth()
            .height(TopBarHeight)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val buttonShape = RoundedCornerShape(13.dp)
        Box(
            Modifier
                .size(40.dp)
                .clip(buttonShape)
                .background(AppColors.Card)
                .border(1.dp, AppColors.Border, buttonShape)
                .clickable(onClick = onMenuClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(LineIcons.Menu, "Open menu", Modifier.size(20.dp))
        }
        Spacer(Modifier.size(12.dp))
        Text(
            title,
            Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

@Composable
fun AppLogo(assistantName: String) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(R.drawable.garbetec_emblem), "Example Labs", Modifier.size(44.dp))
        Spacer(Modifier.size(14.dp))
        Column(Modifier.weight(1f)) {
            Text(
                assistantName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
            )
            Text(
                "Example Labs",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
fun MenuItem(section: SetupSection, selected: Boolean, aiGlow: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    val accent = AppColors.Accent
    // Only a selected entry gets a background and border. An unselected entry has no surface, but
    // it is still clipped so its ripple keeps the rounded shape.
    val selectedSurface = if (selected) {
        Modifier
            .background(AppColors.CardSelected, shape)
            .border(1.dp, accent.copy(alpha = 0.35f), shape)
    } else {
        Modifier
    }
    // The vertical padding is outside the height and clip, so each entry takes 48 + 6 = 54dp, and
    // its highlight and click area are the inner 48dp.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp)
            .height(ItemHeight)
            .clip(shape)
            .then(selectedSurface)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(section.icon, null, Modifier.size(20.dp), tint = if (selected) accent else AppColors.TextSecondary)
        Spacer(Modifier.size(14.dp))
        Text(
            section.title,
            Modifier.weight(1f),
            color = if (selected) accent else AppColors.TextPrimary,
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
        )
        // Small dot marking the entry.
        if (aiGlow) Spacer(Modifier.size(8.dp).background(accent, CircleShape))
    }
}
