/* Stand-in for Compose runtime's MutableFloatState, a renderer (see State.java and runtime.kt). */
package androidx.compose.runtime;

public interface MutableFloatState extends FloatState, MutableState<Float> {
    void setFloatValue(float value);

    @Override default void setValue(Float value) { setFloatValue(value); }
}
