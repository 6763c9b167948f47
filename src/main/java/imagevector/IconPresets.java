/*
 * Exposes a fixed set of icon handles, each made by passing an IconKey with a distinct number to
 * a.a_2.z, and builds 24 by 24 vector images from a name and a string of path data.
 * createImageVector parses the path data into a node list, wraps it in one path with a solid brush
 * and fixed stroke settings, appends that path to the builder's last group and returns the built
 * image.
 */
package imagevector;

import kotlin.Lazy;

import hd.t_2;

import java.util.ArrayList;
import java.util.List;

import o1.q0_2;
import o1.s_2;

import app.coroutines.b1_2;

import u1.d_2;
import u1.e_2;
import u1.f_2;
import u1.h0_2;
import u1.k0_2;

/**
 * Lazily created icons and a helper that builds a single-path 24x24 vector image.
 */
public abstract class IconPresets {

    /**
     * Keys 0 to 21 are each used once, but the declaration order does not follow the key order
     * (ICON_11 comes after ICON_13, ICON_1 near the end), so find an icon by field name, not by
     * position.
     */
    public static final Lazy ICON_0 = a.a_2.z(new IconKey(0));

    public static final Lazy ICON_2 = a.a_2.z(new IconKey(2));

    public static final Lazy ICON_5 = a.a_2.z(new IconKey(5));

    public static final Lazy ICON_6 = a.a_2.z(new IconKey(6));

    public static final Lazy ICON_7 = a.a_2.z(new IconKey(7));

    public static final Lazy ICON_8 = a.a_2.z(new IconKey(8));

    public static final Lazy ICON_9 = a.a_2.z(new IconKey(9));

    public static final Lazy ICON_10 = a.a_2.z(new IconKey(10));

    public static final Lazy ICON_12 = a.a_2.z(new IconKey(12));

    public static final Lazy ICON_13 = a.a_2.z(new IconKey(13));

    public static final Lazy ICON_11 = a.a_2.z(new IconKey(11));

    public static final Lazy ICON_14 = a.a_2.z(new IconKey(14));

    public static final Lazy ICON_15 = a.a_2.z(new IconKey(15));

    public static final Lazy ICON_16 = a.a_2.z(new IconKey(16));

    public static final Lazy ICON_17 = a.a_2.z(new IconKey(17));

    public static final Lazy ICON_18 = a.a_2.z(new IconKey(18));

    public static final Lazy ICON_19 = a.a_2.z(new IconKey(19));

    public static final Lazy ICON_20 = a.a_2.z(new IconKey(20));

    public static final Lazy ICON_21 = a.a_2.z(new IconKey(21));

    public static final Lazy ICON_1 = a.a_2.z(new IconKey(1));

    public static final Lazy ICON_3 = a.a_2.z(new IconKey(3));

    public static final Lazy ICON_4 = a.a_2.z(new IconKey(4));

    /**
     * The handles ToggleIconLambda names. Which numbered key each one was is not kept, so they are
     * built under their own names.
     */
    public static final Lazy Eye = a.a_2.z(new IconKey("Eye"));

    public static final Lazy EyeClosed = a.a_2.z(new IconKey("EyeClosed"));

    public static final Lazy Mic = a.a_2.z(new IconKey("Mic"));

    public static final Lazy MicOff = a.a_2.z(new IconKey("MicOff"));

    public static f_2 createImageVector(String name, String pathData) {
        final float size = 24;
        // Width and height both come from size and the viewport is also 24 by 24, so path
        // coordinates map one to one onto the image's units.
        e_2 builder = new e_2(name, size, size, 24f, 24f, 0L, 0, false, 224);
        int vectorDefault = h0_2.a;
        b1_2 parser = new b1_2(1);
        // The parser's node list is created when absent and cleared otherwise, so nodes already
        // held by the parser never end up in this path.
        ArrayList nodes = parser.a;
        if (nodes == null) {
            nodes = new ArrayList();
            parser.a = nodes;
        } else {
            nodes.clear();
        }
        parser.b(pathData, nodes);
        List parsed = parser.a;
        // If parsing leaves no list, t_2.a is used as the nodes instead, so a path is still added.
        if (parsed == null) parsed = t_2.a;
        q0_2 brush = new q0_2(s_2.b);
        int strokeLineJoin = 2;
        // Every test below masks the constant 0x3ff6, so each outcome is fixed: bits 0x2, 0x80,
        // 0x100, 0x200 and 0x400 are all set, giving stroke width 0.0f, join 0 and miter 4.0f.
        if ((0x3ff6 & 2) != 0) {
            int vectorDefault2 = h0_2.a;
        }
        float strokeLineWidth = (0x3ff6 & 0x80) != 0 ? 0.0f : 1.0f;
        if ((0x3ff6 & 0x100) != 0) {
            int vectorDefault3 = h0_2.a;
        }
        if ((0x3ff6 & 0x200) != 0) {
            int vectorDefault4 = h0_2.a;
            strokeLineJoin = 0;
        }
        float strokeLineMiter = (0x3ff6 & 0x400) != 0 ? 4.0f : 1.0f;
        // A builder that has already produced its image has k set, and the message passed to
        // e2.a_2.b reports that case.
        if (builder.k) {
            e2.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // The path goes into the last entry of builder.i, so that list must not be empty here or
        // get throws.
        ArrayList groups = builder.i;
        ((d_2) groups.get(groups.size() - 1)).j.add(new k0_2("", parsed, 0, brush, 1.0f, null, 1.0f, strokeLineWidth, 0, strokeLineJoin, strokeLineMiter, 0.0f, 1.0f, 0.0f));
        return builder.a();
    }
}
