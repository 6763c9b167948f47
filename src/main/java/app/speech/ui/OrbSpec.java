/*
 * Immutable value describing one orb: its origin coordinates, scale, speed, phase offset and
 * integer direction, all fixed by the constructor.
 */
package app.speech.ui;

public final class OrbSpec {
    public final float originX;
    public final float originY;
    public final float scale;
    public final float speed;
    public final float phase;
    public final int direction;

    public OrbSpec(float originX, float originY, float scale, float speed, float phase, int direction) {
        this.originX = originX;
        this.originY = originY;
        this.scale = scale;
        this.speed = speed;
        this.phase = phase;
        this.direction = direction;
    }
}
