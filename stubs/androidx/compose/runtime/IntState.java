/* Stand-in for Compose runtime's IntState, a renderer (see State.java and runtime.kt). */
package androidx.compose.runtime;

public interface IntState extends State<Integer> {
    int getIntValue();

    @Override default Integer getValue() { return getIntValue(); }
}
