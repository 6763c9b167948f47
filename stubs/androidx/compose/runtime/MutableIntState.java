/* Stand-in for Compose runtime's MutableIntState, a renderer (see State.java and runtime.kt). */
package androidx.compose.runtime;

public interface MutableIntState extends IntState, MutableState<Integer> {
    void setIntValue(int value);

    @Override default void setValue(Integer value) { setIntValue(value); }
}
