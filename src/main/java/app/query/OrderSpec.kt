package app.query

// ══════════════════════════════════════════════════════════════════════
// order — sort by expression
// ══════════════════════════════════════════════════════════════════════

data class OrderSpec(
    val expr: Expr,
    val dir: SortDirection,
)
