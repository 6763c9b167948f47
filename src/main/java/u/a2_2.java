/*
 * A modifier element that carries one e0_2 value into b2_2 nodes. Its equality and hash depend
 * only on that value.
 */
package u;

final class a2_2 extends h2.x0_2 {
    public final e0_2 a;

    public a2_2(e0_2 a) {
        this.a = a;
    }

    @Override // h2.x0_2
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a2_2)) {
            return false;
        }
        return ((a2_2) obj).a.equals(this.a);
    }

    @Override // h2.x0_2
    public final h1.n_2 f() {
        b2_2 node = new b2_2();
        node.G = this.a;
        return node;
    }

    @Override // h2.x0_2
    public final void g(h1.n_2 n) {
        b2_2 node = (b2_2) n;
        e0_2 current = node.G;
        e0_2 value = this.a;
        // Only a different value is written, followed by node.O0(). An equal value leaves the node
        // alone and skips O0.
        if (!value.equals(current)) {
            node.G = value;
            node.O0();
        }
    }

    @Override // h2.x0_2
    public final int hashCode() {
        return this.a.hashCode();
    }
}
