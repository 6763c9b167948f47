/*
 * A layout node that sizes its child to one fixed width. F decides which child measure is used: S
 * when F is Min, Y otherwise.
 */
package u;

public final class b1_2 extends l.x0_2 {
    public z0_2 F;
    public boolean G;

    @Override // l.x0_2
    public final long N0(f2.p0_2 measurable, long constraints) {
        int width;
        if (this.F == z0_2.Min) {
            width = measurable.S(e3.a_2.g(constraints));
        } else {
            width = measurable.Y(e3.a_2.g(constraints));
        }
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            e3.i_2.a("width must be >= 0");
        }
        return e3.b_2.h(width, width, 0, Integer.MAX_VALUE);
    }

    @Override // l.x0_2
    public final boolean O0() {
        return this.G;
    }

    @Override // l.x0_2
    public final int Z(h2.n0_2 scope, f2.p0_2 measurable, int height) {
        // Z and k return the same value, so both intrinsic queries match the width the node would
        // pick for the given height.
        if (this.F == z0_2.Min) {
            return measurable.S(height);
        }
        return measurable.Y(height);
    }

    @Override // l.x0_2
    public final int k(h2.n0_2 scope, f2.p0_2 measurable, int height) {
        if (this.F == z0_2.Min) {
            return measurable.S(height);
        }
        return measurable.Y(height);
    }

    public b1_2(int kindSet) {
        super(kindSet);
    }
}
