/* Stand-in for Compose runtime's LongState, a renderer (see State.java and runtime.kt). */
package androidx.compose.runtime;

public interface LongState extends State<Long> {
    long getLongValue();

    @Override default Long getValue() { return getLongValue(); }
}
