/*
 * Unit test of RankFusion.fuseRankings. Ids ranked by both lists come first, the limit cuts the
 * result, and empty rankings give an empty list. It runs under RobolectricTestRunner instead of
 * the app's runner.
 */
package app.search

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RankFusionTest {
    @Test
    fun idsFoundByBothRankingsComeFirstAndTheLimitHolds() {
        val vector = listOf(1L, 2L, 3L)
        val keyword = listOf(3L, 4L, 1L)
        // 1: 1/61 + 1/63, 3: 1/63 + 1/61 (tie, first seen wins), then 2 (1/62) before 4 (1/62, seen later)
        assertEquals(listOf(1L, 3L, 2L), RankFusion.fuseRankings(arrayOf(vector, keyword), 3))
        // Two empty rankings give an empty list even with a limit of 5.
        assertEquals(emptyList<Long>(), RankFusion.fuseRankings(arrayOf(emptyList(), emptyList()), 5))
    }
}
