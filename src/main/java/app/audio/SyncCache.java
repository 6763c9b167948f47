/*
 * Collection plus the lock callers must hold while reading or clearing it.
 */
package app.audio;

public final class SyncCache {

    public final hd.k_2<TimedSample> pages = new hd.k_2<>();

    public final Object lock = new Object();
}
