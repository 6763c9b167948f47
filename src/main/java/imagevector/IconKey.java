/*
 * The lazy initializer behind each of IconPresets' icon handles; key (or the name the callers give
 * the icon) picks the icon. The icons' path data is not in the first commit, nor which number each
 * named icon was, so each builds its 24 by 24 image through IconPresets.createImageVector under its
 * name ("Icon <key>" for a number) with no path data (nothing is drawn).
 */
package imagevector;

import kotlin.jvm.functions.Function0;

public final class IconKey implements Function0 {
    public final int key;
    public final String name;

    public IconKey(int key) {
        this.key = key;
        this.name = "Icon " + key;
    }

    public IconKey(String name) {
        this.key = -1;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        return IconPresets.createImageVector(this.name, "");
    }
}
