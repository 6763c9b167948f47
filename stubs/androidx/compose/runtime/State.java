/*
 * Stand-in for Compose runtime's State, a renderer (see runtime.kt). Written in Java so that
 * lowered Kotlin code may call getValue()/setValue(...) on states, as it does, while readable code
 * reads and writes `value`.
 */
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
