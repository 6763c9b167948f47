/*
 * The knowledge pages' screens as PageSwitchContent and SetupContent call them (lowered:
 * composer and flags last), joined from the library screen's parts: the list is the library's
 * documents, each as its row (DatasetInfoRow: title and status line, then its details) and its
 * status row with Retry (UiLambda case 7); an open document shows its blocks, and while edited
 * the Save bar (DetailTopBarContent) over the editor list (ComposeLazyListLambda) of its drafts,
 * one per block under the block's position as its id. The settings page is DrawerContent's
 * settings body.
 */
package pages

import app.coroutine.ComposeLazyListLambda
import app.coroutine.UiLambda
import app.documents.ui.DatasetInfoRow
import app.documents.ui.DetailTopBarContent
import app.documents.ui.DocumentState
import app.documents.ui.Draft
import app.documents.ui.LibraryViewModel
import app.knowledge.Dataset
import androidx.compose.runtime.LaunchedEffect
import app.motion.a6_2
import app.setup.DrawerContent
import app.setup.KeyTest
import app.ui2.showIconRow
import kotlinx.coroutines.launch
import app.setup.SetupPage
import app.setup.SetupViewModel

object PagesScreens {
    /** The list of knowledge pages. */
    @JvmStatic fun pagesList(viewModel: LibraryViewModel, modifier: Any?, composer: r0.e0_2, changed: Int) {
        title(SetupPage.KNOWLEDGE.title, modifier, composer)
        @Suppress("UNCHECKED_CAST")
        val datasets = h7.g_2.q(viewModel.libraryState, composer).value as List<Dataset>
        if (datasets.isEmpty()) title("No documents yet.", null, composer)
        for (dataset in datasets) {
            DatasetInfoRow(dataset, 0).invoke(null, composer, 0)
            DatasetInfoRow(dataset, 1).invoke(null, composer, 0)
            UiLambda(7, dataset, viewModel).invoke(null, composer, 0)
        }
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
     * title and blocks; while edited, the Save bar over the editor list of its drafts, titled by
     * the title state.
     */
    @JvmStatic fun pageDetail(viewModel: LibraryViewModel, page: Page, modifier: Any?, composer: r0.e0_2, changed: Int) {
        val document = h7.g_2.q(viewModel.detailState, composer).value as DocumentState? ?: page
        val blocks = document.blocks.orEmpty()
        if (!document.editing) {
            title(document.title, modifier, composer)
            for (block in blocks) title(block.text, null, composer)
            return
        }
        val drafts = f1.s_2<Draft>().apply { blocks.forEachIndexed { i, block -> add(Draft(i, block)) } }
        val titleState = r0.p_2.u(document.title) as r0.v0_2
        val nextId = r0.b1_2(blocks.size)
        // The Save bar shows its progress while the document saves and saves only while it isn't loading.
        DetailTopBarContent(document.saving, !document.loading, drafts, viewModel, titleState).invoke(null, composer, 0)
        lazyColumn(ComposeLazyListLambda(drafts, !document.saving, titleState, viewModel, nextId), composer)
    }

    /** An open picture, by its id. */
    @JvmStatic fun pageEditor(viewModel: LibraryViewModel, pictureId: Long, modifier: Any?, composer: r0.e0_2, changed: Int) =
        title(SetupPage.KNOWLEDGE.title, modifier, composer)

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
