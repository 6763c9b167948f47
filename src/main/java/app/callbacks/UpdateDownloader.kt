/*
 * Packs five unrelated suspending jobs into one callable type. Each public constructor fixes kind
 * and stores its arguments in target, flag and extra, and invoke casts them back according to
 * kind. Only the update branch handles errors: it turns download outcomes into UpdateChecker
 * states instead of throwing.
 */
package app.callbacks

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import database.Database
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.TaskRunner
import app.setup.SetupPage as Screen
import app.motion.SheetEffectAction
import app.update.ApkDownloader
import app.update2.DownloadException
import app.update2.Downloading
import app.update2.Failed
import app.update2.Ready
import app.update2.ReleaseInfo
import app.update2.UpdateChecker

/**
 * One of several suspending blocks; [kind] selects the block that [invoke]
 * runs and decides how [target] and [extra] are read:
 * 0 runs a repository task, 1 uses a database connection, 2 animates a value,
 * 3 closes the drawer and returns home, 4 downloads an update.
 */
class UpdateDownloader private constructor(
    val kind: Int,
    val target: Any?,
    val flag: Boolean,
    val extra: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(repository: Repository, flag: Boolean, block: suspend (Any?) -> Any?) :
        this(0, repository, flag, block)

    constructor(block: (Any?) -> Any?, database: Database, flag: Boolean) :
        this(1, database, flag, block)

    constructor(animatable: Animatable<Float, AnimationVector1D>, flag: Boolean, spec: AnimationSpec<Float>) :
        this(2, animatable, flag, spec)

    constructor(flag: Boolean, drawerState: DrawerState, screen: MutableState<Screen>) :
        this(3, drawerState, flag, screen)

    constructor(manager: UpdateChecker, info: ReleaseInfo, flag: Boolean) :
        this(4, manager, flag, info)

    /**
     * The unchecked casts hold only because the private constructor is reached through the public
     * ones, each of which pairs its kind with the matching argument types.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val repository = target as Repository
                return TaskRunner.runTask(RepositoryTask(flag, repository, extra as suspend (Any?) -> Any?))
            }
            1 -> {
                val database = target as Database
                return database.useConnection(flag, ConnectionBlock(extra as (Any?) -> Any?, database, flag))
            }
            2 -> {
                val animatable = target as Animatable<Float, AnimationVector1D>
                // With flag true the value animates to 1.0, and with flag false to 0.8.
                val targetValue = if (flag) 1.0f else 0.8f
                animatable.animateTo(targetValue, extra as AnimationSpec<Float>)
                return Unit
            }
            3 -> {
                // With flag false nothing happens. The screen is set before close suspends, so it
                // switches to HOME even if closing the drawer is cancelled.
                if (flag) {
                    (extra as MutableState<Screen>).value = Screen.HOME
                    (target as DrawerState).close()
                }
                return Unit
            }
            else -> {
                val info = extra as ReleaseInfo
                val manager = target as UpdateChecker
                // Progress starts at 0 so that the state reports downloading before any work
                // begins.
                manager.mutableState.value = Downloading(info, flag, 0.0f)
                try {
                    val progressListener = SheetEffectAction(manager, info, flag)
                    // The download runs on the IO dispatcher, and the progress listener receives
                    // the same manager, info and flag.
                    val file: File = withContext(Dispatchers.IO) { ApkDownloader().download(info, manager, progressListener) }
                    manager.mutableState.value = Ready(info, flag, file)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Only the exception's class name is logged, not its message.
                    Log.w("Update", "update download failed: " + e.javaClass.simpleName)
                    // Cases are checked in order. FileNotFoundException is an IOException but is
                    // excluded, so it gets the generic message. For example, a DownloadException
                    // with reason "restart" gets the start-again text.
                    val message = when {
                        e is DownloadException && e.reason == "damaged" ->
                            "The download was damaged. Try again."
                        e is DownloadException && e.reason == "restart" ->
                            "The download has to start again. Try again."
                        e is IOException && e !is FileNotFoundException ->
                            "The download stopped. Check the internet and try again."
                        else ->
                            "The update could not be downloaded. Try again."
                    }
                    manager.mutableState.value = Failed(info, flag, message)
                }
                // Failures end in DownloadFailedState rather than an exception, so this branch
                // returns Unit whether the download succeeded or failed.
                return Unit
            }
        }
    }
}
