/*
 * An interface whose only method, f, returns a Set.
 */
package te;

import java.util.Set;

public interface b_2 {
    Set f();
}
