/*
 * The knowledge pages' screens as PageSwitchContent and SetupContent call them (lowered:
 * composer and flags last), joined from the library screen's parts: the list adds documents (the
 * system document picker, its picks imported by SuspendTaskRunner kind 7) and a picture (the image
 * picker sets newImageState, which shows the new-picture form EditableFieldContent until it is
 * saved or dismissed); it lists the library's documents, each as its row (DatasetInfoRow: title
 * and status line, then its details; a tap opens it) and its status row with Retry (UiLambda case
 * 7), then the pictures with their on/off switch (ActionLambda kind 16; a tap opens one,
 * SwitchedLambda 27); each row's Delete asks first, its confirm is MultiActionTask kind 7 or 9. An
 * open document shows its blocks, and while edited the Save bar (DetailTopBarContent) over the
 * editor list (ComposeLazyListLambda) of its drafts, one per block under the block's position as
 * its id; an open picture shows its title, description and image. The settings page is
 * DrawerContent's settings body.
 */
package pages

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.viewModelScope
import app.callbacks.FileWriteJob
import app.coroutine.ComposeLazyListLambda
import app.coroutine.SwitchedLambda
import app.coroutine.UiLambda
import app.coroutines.SuspendTaskRunner
import app.dispatch.MultiActionTask
import app.documents.ui.ComposeLambda
import app.documents.ui.DatasetInfoRow
import app.documents.ui.DetailTopBarContent
import app.documents.ui.DocumentState
import app.documents.ui.Draft
import app.documents.ui.LibraryViewModel
import app.documents.ui.NewImage
import app.documents.ui.RetryLambda
import app.knowledge.Dataset
import app.knowledge.LibraryImage
import app.memory.DescriptionException
import app.menu.DispatchingFunction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.motion.ActionLambda
import app.motion.a6_2
import app.setup.EditableFieldContent
import app.setup.DrawerContent
import app.setup.KeyTest
import app.ui2.showIconRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.setup.SetupPage
import app.setup.SetupViewModel

object PagesScreens {
    /** The list of knowledge pages. */
    @JvmStatic fun pagesList(viewModel: LibraryViewModel, modifier: Any?, composer: r0.e0_2, changed: Int) {
        title(SetupPage.KNOWLEDGE.title, modifier, composer)
        TextButton(documentPicker(viewModel)) { Text("Add documents") }
        TextButton(picturePicker(viewModel)) { Text("Add picture") }
        val picked = h7.g_2.q(viewModel.newImageState, composer).value as NewImage?
        if (picked != null) newPictureForm(viewModel, picked, composer)
        @Suppress("UNCHECKED_CAST")
        val datasets = h7.g_2.q(viewModel.libraryState, composer).value as List<Dataset>
        if (datasets.isEmpty()) title("No documents yet.", null, composer)
        for (dataset in datasets) {
            // A tap opens the document (RetryLambda kind 1), which refresh then reads.
            Column(Modifier.clickable { RetryLambda(viewModel, dataset, 1).invoke(); viewModel.refresh() }) {
                DatasetInfoRow(dataset, 0).invoke(null, composer, 0)
                DatasetInfoRow(dataset, 1).invoke(null, composer, 0)
            }
            UiLambda(7, dataset, viewModel).invoke(null, composer, 0)
            deleteAfterConfirm(dataset.title, viewModel) { MultiActionTask(7, viewModel, dataset, it) }
        }
        @Suppress("UNCHECKED_CAST")
        val images = h7.g_2.q(viewModel.imageState, composer).value as List<LibraryImage>
        for (image in images) {
            Column(Modifier.clickable { SwitchedLambda(27, viewModel, image).invoke() }) { Text(image.title) }
            Switch(image.enabled, { ActionLambda(16, viewModel, image).invoke(it) })
            deleteAfterConfirm(image.title, viewModel) { MultiActionTask(9, viewModel, image, it) }
        }
    }

    /** The Add documents click: the system document picker for several files, whose picks SuspendTaskRunner kind 7 imports. */
    @Suppress("UNCHECKED_CAST")
    fun documentPicker(viewModel: LibraryViewModel): () -> Unit {
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            viewModel.viewModelScope.launch(block = SuspendTaskRunner(uris, viewModel, null, 7) as suspend CoroutineScope.() -> Unit)
        }
        return { launcher.launch(arrayOf("*/*")) }
    }

    /** The Add picture click: the system picker for an image, whose pick waits in newImageState for the form. */
    fun picturePicker(viewModel: LibraryViewModel): () -> Unit {
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) viewModel.newImageState.value = NewImage(uri, false, null)
        }
        return { launcher.launch("image/*") }
    }

    /**
     * The new-picture form: the title and description fields with a refused save's error
     * (EditableFieldContent kind 2), Save (kind 1, its click MultiActionTask kind 8 handing both
     * texts to pictureSave) and Cancel (DispatchingFunction kind 8).
     */
    private fun newPictureForm(viewModel: LibraryViewModel, picked: NewImage, composer: r0.e0_2) {
        val titleState = r0.p_2.u("") as r0.v0_2
        val descriptionState = r0.p_2.u("") as r0.v0_2
        val dismiss = DispatchingFunction(0, viewModel, LibraryViewModel::class.java, "dismissNewImage", "dismissNewImage()V", 0, 8)
        AlertDialog(
            onDismissRequest = { dismiss.invoke() },
            confirmButton = { EditableFieldContent(pictureSave(viewModel), picked.saving, titleState, descriptionState).invoke(composer, 0) },
            dismissButton = { TextButton({ dismiss.invoke() }) { Text("Cancel") } },
            text = { EditableFieldContent(picked.saving, picked.error, titleState, descriptionState).invoke(composer, 0) },
        )
    }

    /**
     * The new-picture form's save, given the title and description: the picked picture is stored
     * (ImageEmbeddingManager.addImage) and embedded (FileWriteJob mode 1); the form closes, or shows
     * why the save was refused.
     */
    fun pictureSave(viewModel: LibraryViewModel): ud.e_2 = object : ud.e_2 {
        override fun invoke(title: Any?, description: Any?): Any? {
            val picked = viewModel.newImageState.value ?: return Unit
            viewModel.newImageState.value = picked.copy(saving = true, error = null)
            viewModel.launchAction("The picture could not be saved.") {
                var error: String? = "The picture could not be saved."
                try {
                    val image = viewModel.imageLibrary.addImage(picked.uri, title as String, description as String)
                    FileWriteJob(viewModel, image, title, description).invoke()
                    error = null
                } catch (e: DescriptionException) {
                    error = e.message
                } finally {
                    viewModel.newImageState.value = error?.let { picked.copy(error = it) }
                }
            }
            return Unit
        }
    }

    /** A Delete button that asks first; the confirm runs [delete] with the dialog's shown state, Cancel hides it (SwitchedLambda 26). */
    private fun deleteAfterConfirm(name: String, viewModel: LibraryViewModel, delete: (r0.v0_2) -> MultiActionTask) {
        val shown = r0.p_2.u(false) as r0.v0_2
        TextButton({ shown.value = true }) { Text("Delete") }
        if (shown.value == true) AlertDialog(
            onDismissRequest = { SwitchedLambda(26, viewModel, shown).invoke() },
            confirmButton = { TextButton({ delete(shown).invoke() }) { Text("Delete") } },
            dismissButton = { TextButton({ SwitchedLambda(26, viewModel, shown).invoke() }) { Text("Cancel") } },
            text = { Text("Delete $name?") },
        )
    }

    /**
     * The settings page: DrawerContent's settings body (key, assistant and behaviour cards) in the
     * screen column, over the states the readable settings page keeps: the typed key, the key
     * check and whether a key is stored (both followed from the view model), the stored key and
     * the settings.
     */
    @JvmStatic fun pagesSettings(assistant: SetupViewModel, viewModel: LibraryViewModel, modifier: Any?, composer: r0.e0_2, changed: Int) {
        val savedKey = h7.g_2.q(assistant.apiKey, composer)
        val settings = h7.g_2.q(assistant.settings, composer)
        val keyInput = r0.p_2.u("")
        val keyState = r0.p_2.u(KeyTest())
        val hasKey = r0.p_2.u(false)
        LaunchedEffect(assistant) {
            launch { assistant.keyTest.collect { keyState.value = it } }
            launch { assistant.licenseAccepted.collect { hasKey.value = it } }
        }
        val body = DrawerContent(keyInput, assistant, savedKey.value as String? ?: "", keyState, hasKey, settings as r0.v0_2, viewModel)
        showIconRow(modifier, body, composer, 0, 0)
    }

    /**
     * An open page: the open document as the view model holds it (the page until it does), its
     * title and blocks under a close button (clearPrompt, which keeps a document being edited open);
     * while edited, the Save bar over the editor list of its drafts, titled by the title state.
     */
    @JvmStatic fun pageDetail(viewModel: LibraryViewModel, page: Page, modifier: Any?, composer: r0.e0_2, changed: Int) {
        IconButton({ viewModel.clearPrompt() }) { ComposeLambda(3).invoke(composer, 0) }
        val document = h7.g_2.q(viewModel.detailState, composer).value as DocumentState? ?: page
        val blocks = document.blocks.orEmpty()
        if (!document.editing) {
            title(document.title, modifier, composer)
            for (block in blocks) title(block.text, null, composer)
            return
        }
        val drafts = remember(page) { f1.s_2<Draft>().apply { blocks.forEachIndexed { i, block -> add(Draft(i, block)) } } }
        val titleState = remember(page) { r0.p_2.u(document.title) } as r0.v0_2
        val nextId = remember(page) { r0.b1_2(blocks.size) }
        // The Save bar shows its progress while the document saves and saves only while it isn't loading.
        DetailTopBarContent(document.saving, !document.loading, drafts, viewModel, titleState).invoke(null, composer, 0)
        lazyColumn(ComposeLazyListLambda(drafts, !document.saving, titleState, viewModel, nextId), composer)
    }

    /** An open picture, by its id: its title, description and image, under a close button (DispatchingFunction kind 9). */
    @JvmStatic fun pageEditor(viewModel: LibraryViewModel, pictureId: Long, modifier: Any?, composer: r0.e0_2, changed: Int) {
        val close = DispatchingFunction(0, viewModel, LibraryViewModel::class.java, "closeImage", "closeImage()V", 0, 9)
        IconButton({ close.invoke() }) { ComposeLambda(3).invoke(composer, 0) }
        @Suppress("UNCHECKED_CAST")
        val image = (h7.g_2.q(viewModel.imageState, composer).value as List<LibraryImage>).firstOrNull { it.id == pictureId } ?: return
        title(image.title, modifier, composer)
        title(image.description, null, composer)
        val bitmap = BitmapFactory.decodeFile(viewModel.imageLibrary.repository.fileFor(pictureId).path)?.asImageBitmap()
        if (bitmap != null) Image(bitmap, image.title)
    }

    /** A lazy list composed whole: its content fills the list scope, then each item is composed in order. */
    private fun lazyColumn(content: (w.f_2) -> Unit, composer: r0.e0_2) {
        val scope = w.f_2().also(content)
        for ((size, interval) in scope.a.items) {
            if (interval is lc.e1_2) {
                for (i in 0 until size) (interval.b as b1.h_2).invoke(null, i, composer, 0)
            } else (interval as b1.h_2).invoke(null, composer, 0)
        }
    }

    private fun title(text: String, modifier: Any?, composer: r0.e0_2) =
        a6_2.b(text, modifier, null, null, null, null, null, null, null, null, null, null, null, null, composer, 0, 0, 0)
}
