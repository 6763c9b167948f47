/*
 * A stateless modifier element that creates and updates b1_2 nodes set to z0_2.Max with G true.
 * Because there are no fields, any two instances are equal. The hash comes from the same constants
 * that f and g write.
 */
package u;

final class a1_2 extends h2.x0_2 {
    @Override // h2.x0_2
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof a1_2 ? (a1_2) obj : null) == null) {
            return false;
        }
        z0_2 size = z0_2.Min;
        return true;
    }

    @Override // h2.x0_2
    public final h1.n_2 f() {
        z0_2 size = z0_2.Max;
        // Constructor argument 1 goes to b1_2's kindSet superclass constructor.
        b1_2 node = new b1_2(1);
        node.F = size;
        node.G = true;
        return node;
    }

    @Override // h2.x0_2
    public final void g(h1.n_2 n) {
        b1_2 node = (b1_2) n;
        node.F = z0_2.Max;
        // Writes the same values as f, so reused nodes end up the same as new ones.
        node.G = true;
    }

    @Override // h2.x0_2
    public final int hashCode() {
        return Boolean.hashCode(true) + (z0_2.Max.hashCode() * 31);
    }

    public a1_2() {}
}
