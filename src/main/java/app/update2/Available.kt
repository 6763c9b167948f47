package app.update2

/** Neueres Release verfuegbar; required, wenn die installierte Version unter der Mindestversion liegt. */
data class Available(val release: ReleaseInfo, val required: Boolean) : UpdateState
