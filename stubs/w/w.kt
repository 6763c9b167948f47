/*
 * Stand-in for w.o_2, a Compose pager/lazy-layout coordinator under a shrunk name (a renderer: see
 * androidx/compose/runtime/runtime.kt): e holds its scroll position (b, the current page; c, the
 * offset; d, the pending key; e(page, offset) sets them), n its pending request runner, k its
 * animator. Only the members the files use.
 */
package w

class o_2(@JvmField val e: Position, @JvmField val n: RequestRunner, @JvmField val k: Animator?) {
    class Position {
        @JvmField val b: Any = r0.b1_2(0)
        @JvmField val c: Any = r0.b1_2(0)
        @JvmField var d: Any? = null
        fun e(page: Int, offset: Int) {
            (b as r0.b1_2).h(page)
            (c as r0.b1_2).h(offset)
        }
    }

    class RequestRunner {
        @JvmField var b: Any? = null
        fun c() {}
    }

    class Animator {
        fun k() {}
    }
}

/**
 * LazyListIntervalContent, the LazyListScope a lazy list's content fills: a its intervals (a(size,
 * interval) adds size items), its companion's a(scope, content) item(content) with the defaults.
 * Nothing is laid out, so the intervals are only kept.
 */
class f_2 {
    @JvmField val a = Intervals()
    class Intervals {
        @JvmField val items = ArrayList<Pair<Int, Any?>>()
        fun a(size: Int, interval: Any?) { items.add(size to interval) }
    }
    companion object {
        @JvmStatic fun a(scope: f_2, content: Any?) = scope.a.a(1, content)
    }
}
