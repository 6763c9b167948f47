/*
 * The lazy initializer behind each of IconPresets' icon handles; key picks the icon. The icons'
 * names and path data are not in the first commit, so each key builds its 24 by 24 image through
 * IconPresets.createImageVector under the name "Icon <key>" with no path data (nothing is drawn).
 */
package imagevector;

import kotlin.jvm.functions.Function0;

public final class IconKey implements Function0 {
    public final int key;

    public IconKey(int key) {
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return IconPresets.createImageVector("Icon " + this.key, "");
    }
}
