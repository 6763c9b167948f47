/*
 * Callback whose behaviour is chosen by kind. Kind 0 takes the host from the SheetContext provided
 * under SheetContextKey.KEY and wraps content and block in a SheetContentLambda before calling
 * p0.j_2.b. Every other kind treats content itself as the host and passes block straight to
 * p0.x0_2.b.
 */
package app.motion;

public final class SheetContentInvoker implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 block;
    public final Object content;
    public final long key;
    public final int kind;

    public SheetContentInvoker(long key, Object content, kotlin.jvm.functions.Function2 block, int kind) {
        this.kind = kind;
        this.key = key;
        this.content = content;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                r0.e0_2 composer = (r0.e0_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Work runs only when composer.O agrees; otherwise composer.R() is called. The
                // second argument is false only when the low two bits of changed equal 2.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    s2.m0_2 hostState = ((SheetContext) composer.j(SheetContextKey.KEY)).host;
                    // For kind 0, content must be a u.k1_2 and block must be a b1.h_2, or these
                    // casts throw ClassCastException. The fixed number 417635459 keys the lambda.
                    b1.h_2 lambda = b1.n_2.d(417635459, new SheetContentLambda(0, (u.k1_2) this.content, (b1.h_2) this.block), composer);
                    p0.j_2.b(this.key, hostState, lambda, composer, 384);
                } else {
                    composer.R();
                }
                return gd.t_2.a;
            }
            default: {
                r0.e0_2 composer = (r0.e0_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // For any kind other than 0, content must be an s2.m0_2.
                    s2.m0_2 hostState = (s2.m0_2) this.content;
                    kotlin.jvm.functions.Function2 block = this.block;
                    p0.x0_2.b(this.key, hostState, block, composer, 0);
                } else {
                    composer.R();
                }
                return gd.t_2.a;
            }
        }
    }
}
