/*
 * Tracks one window-inset type, given by the bit mask a. It keeps the latest n3.b_2 insets in
 * state holder c and a Boolean in holder d. The method g pulls both from s3.w0_2 when its type
 * mask matches. The four f2_2 getters then read fields of the stored insets.
 */
package u;

public final class a_2 implements f2_2 {
    public final int a;
    public final String b;
    public final r0.v0_2 c;
    public final r0.v0_2 d;

    public a_2(int type, String name) {
        this.a = type;
        this.b = name;
        // Starts with n3.b_2.e until g stores real insets.
        this.c = r0.p_2.u(n3.b_2.e);
        this.d = r0.p_2.u(Boolean.TRUE);
    }

    @Override // u.f2_2
    public final int a(e3.c_2 density) {
        // This getter returns field d of the insets, and d() returns b. b() returns c, and c()
        // returns a, so the getter names don't match the field names.
        return e().d;
    }

    @Override // u.f2_2
    public final int b(e3.c_2 density, e3.m_2 layoutDirection) {
        return e().c;
    }

    @Override // u.f2_2
    public final int c(e3.c_2 density, e3.m_2 layoutDirection) {
        return e().a;
    }

    @Override // u.f2_2
    public final int d(e3.c_2 density) {
        return e().b;
    }

    public final n3.b_2 e() {
        return (n3.b_2) this.c.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality compares only the type mask. The name and the current insets are ignored, which
        // keeps it consistent with a hashCode of the type.
        if (!(obj instanceof a_2) || this.a != ((a_2) obj).a) {
            return false;
        }
        return true;
    }

    public final void f(boolean z) {
        this.d.setValue(Boolean.valueOf(z));
    }

    public final void g(s3.w0_2 windowInsets, int types) {
        int type = this.a;
        // A types value of 0 updates regardless of type. Otherwise the masks must overlap. With
        // type 2, a types value of 6 gives 6 & 2 = 2 and updates, while 1 gives 0 and skips.
        if (types == 0 || (types & type) != 0) {
            n3.b_2 insets = windowInsets.a.h(type);
            this.c.setValue(insets);
            // The Boolean holder is refreshed from windowInsets.a.t(type) in the same step as the
            // insets, so both describe the same update.
            f(windowInsets.a.t(type));
        }
    }

    @Override
    public final int hashCode() {
        return this.a;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.b);
        sb.append('(');
        sb.append(e().a);
        sb.append(", ");
        sb.append(e().b);
        sb.append(", ");
        sb.append(e().c);
        sb.append(", ");
        // Produces name(a, b, c, d) from the stored insets. a1.c_2.o appends the last value and
        // the closing parenthesis.
        return a1.c_2.o(sb, e().d, ')');
    }
}
