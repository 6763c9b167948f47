/*
 * Zero-argument action that updates an int selection held in a b1_2. Kind 0 toggles, and any other
 * kind always writes index.
 */
package app.setup;

import r0.b1_2;

public final class ToggleSelection implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int index;
    public final b1_2 selection;

    public ToggleSelection(final int index, final b1_2 selection, final int kind) {
        this.kind = kind;
        this.index = index;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Tapping the selected entry again clears the selection.
                final b1_2 selection = this.selection;
                // With g() at 2 and index 2, the value written is -1; with g() at 0 and index 2,
                // it is 2.
                int select = -1;
                if (selection.g() != this.index) {
                    select = this.index;
                }
                selection.h(select);
                break;
            }
            default: {
                this.selection.h(this.index);
                break;
            }
        }
        return gd.t_2.a;
    }
}
