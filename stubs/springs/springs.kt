/*
 * Stand-in for Compose's one-spec-for-every-dimension provider under the name Dispatcher's
 * kind 16 builds; Compose has one plain stand-in here.
 */
package springs

class SingleSpecProvider : animation.SpecProvider {
    @JvmField var spec: animation.SpringCurve? = null

    override fun get(index: Int): animation.FloatSpec = spec!!
}
