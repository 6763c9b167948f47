/*
 * Immutable float reading paired with its timestamp; the constructor takes the value first.
 */
package app.audio;

public final class TimedSample {

    public final long timestamp;

    public final float value;

    public TimedSample(float f, long j) {
        this.timestamp = j;
        this.value = f;
    }
}
