/*
 * Stand-in for Compose UI resources (androidx.compose.ui.res), a renderer: see
 * androidx/compose/runtime/runtime.kt. Strings come from the Android resources; painters only name
 * their drawable.
 */
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext

@Composable fun painterResource(id: Int): Painter = ResourcePainter(id)
@Composable fun stringResource(id: Int): String = LocalContext.current.getString(id)
@Composable fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.getString(id, *formatArgs)
