/* Stand-in for Compose runtime's FloatState, a renderer (see State.java and runtime.kt). */
package androidx.compose.runtime;

public interface FloatState extends State<Float> {
    float getFloatValue();

    @Override default Float getValue() { return getFloatValue(); }
}
