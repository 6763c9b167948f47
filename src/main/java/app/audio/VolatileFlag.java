/*
 * Single flag whose writes, through volatile, become visible to other threads at once.
 */
package app.audio;

public final class VolatileFlag {

    public volatile boolean running;
}
