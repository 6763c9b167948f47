/*
 * Wraps the insets passed to N0 in a new z1_2 together with the e0_2 in G. a2_2 writes G.
 */
package u;

public final class b2_2 extends r0_2 {
    public e0_2 G;

    @Override // u.r0_2
    public final f2_2 N0(f2_2 insets) {
        e0_2 value = this.G;
        return new z1_2(insets, value);
    }
}
