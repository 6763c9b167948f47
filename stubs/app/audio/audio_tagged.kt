/*
 * Stand-in for OkHttp's Headers.Builder under the name app.dispatch2.TaggedAdapter reads (OkHttp is
 * served, this builder's list is not reachable under this name): its name/value list.
 */
package app.audio

class AudioEventListener {
    @JvmField val pairs = ArrayList<String>()
}
