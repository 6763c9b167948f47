/* Stand-in for Compose runtime's MutableLongState, a renderer (see State.java and runtime.kt). */
package androidx.compose.runtime;

public interface MutableLongState extends LongState, MutableState<Long> {
    void setLongValue(long value);

    @Override default void setValue(Long value) { setLongValue(value); }
}
