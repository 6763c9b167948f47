/*
 * Dispatches on an id fixed at construction to one of twenty-one three-argument bodies, so a
 * single instance always runs the same branch of d. Ids 0 and 3 to 20 are composable bodies. In
 * these, p2 is the composer and p3 the changed bitmask. Each one either emits content or calls
 * composer.R when composer.O returns false, then returns t_2.a. Ids 1 and 2 are measure bodies
 * that take a scope, a measurable and constraints, and return whatever scope.A0 returns.
 */
package app.ui

import f2.p0_2
import f2.s0_2
import gd.t_2
import h1.l_2
import hd.u_2
import o.n_2
import app.motion.a4_2
import app.motion.a6_2
import o1.z_2
import r0.e0_2
import r0.p_2
import theme.AppColors
import u.v1_2
import ud.f_2

/** Composable and layout lambdas, picked by [id]. */
class ButtonLambda(@JvmField val id: Int) : f_2 {
    /**
     * The arguments are cast to the types the chosen branch expects, so passing arguments of other
     * types for this id throws ClassCastException.
     */
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (id) {
            0 -> {
                val style = p1 as BarStyle
                val composer = p2 as e0_2
                var changed = p3 as Int
                // Only when bits 1 and 2 of changed are both clear is composer.f(style) consulted,
                // recording 4 if it is true and 2 otherwise; bits the caller already set are kept.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(style)) 4 else 2)
                }
                // Worked example: changed 16 with composer.f false becomes 18, and 18 and 0x13 is
                // 18, so the second argument is false. With composer.f true it becomes 20, masks
                // to 16, and the second argument is true.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // Full-width bar in the style's color
                    u.n_2.a(
                        n_2.g(
                            v1_2.c(
                                v1_2.b(u.b_2.y(l_2.a, 0.0f, BarDefaults.verticalPadding, 1), 1.0f),
                                BarDefaults.height
                            ),
                            style.color,
                            z_2.b
                        ),
                        composer,
                        0
                    )
                } else {
                    // Taken when composer.O returns false; nothing is emitted in this call.
                    composer.R()
                }
                t_2.a
            }
            1 -> {
                val scope = p1 as s0_2
                val measurable = p2 as p0_2
                val constraints = p3 as e3.a_2
                // scope.R turns p0.b_2.a into the integer offset used both for measuring and for
                // reporting size.
                val offsetPx = scope.R(p0.b_2.a)
                val constraintsValue = constraints.a
                val doubleOffsetPx = offsetPx * 2
                // Measure wider by the offset on both sides, report the narrower width
                val placeable = measurable.e(e3.b_2.i(constraintsValue, doubleOffsetPx, 0))
                val height = placeable.b
                // With an offset of 8, doubleOffsetPx is 16, so a placeable measured 216 wide is
                // reported as 200 wide while its height passes through unchanged.
                val width = placeable.a_3 - doubleOffsetPx
                // Placement gets the single offset, not the doubled one; id 2 makes the same call
                // with 0 instead of 1 in the middle argument.
                val placement = p0.a_2(offsetPx, 1, placeable)
                // Unlike the composable branches, this branch returns the result of scope.A0
                // rather than t_2.a.
                scope.A0(width, height, u_2.a, placement)
            }
            2 -> {
                val scope = p1 as s0_2
                val measurable = p2 as p0_2
                val constraints = p3 as e3.a_2
                // Same steps as id 1 with the axes swapped: the offset comes from p0.b_2.b and the
                // extra space goes into the third argument of e3.b_2.i.
                val offsetPx = scope.R(p0.b_2.b)
                val constraintsValue = constraints.a
                val doubleOffsetPx = offsetPx * 2
                // Measure taller by the offset on both sides, report the shorter height
                val placeable = measurable.e(e3.b_2.i(constraintsValue, 0, doubleOffsetPx))
                // With an offset of 8, a placeable measured 116 tall is reported as 100 tall;
                // width stays as measured.
                val height = placeable.b - doubleOffsetPx
                val width = placeable.a_3
                val placement = p0.a_2(offsetPx, 0, placeable)
                scope.A0(width, height, u_2.a, placement)
            }
            3 -> {
                // p1 is never read in the label branches; only the composer and the changed
                // bitmask are used.
                val composer = p2 as e0_2
                val changed = p3 as Int
                // Label branches mask with 0x11: changed 16 masks to 16 and passes false as the
                // second argument, while 17 or 0 mask to something other than 16 and pass true.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Plain label: the other plain-label branches differ from this one only in the
                    // text, all passing the same defaults with flags 6, 0 and 262142.
                    a6_2.b("Copy activation code", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            4 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Passes AppColors.mutedText and h7.g_2.H(14) as the third and fourth
                    // arguments, and uses 24966 and 262122 where the plain labels use 6 and
                    // 262142.
                    a6_2.b("Need help? Report a problem", null, AppColors.mutedText, h7.g_2.H(14), null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122)
                } else {
                    composer.R()
                }
                t_2.a
            }
            5 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    a6_2.b("Open Google AI Studio", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            6 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    a6_2.b("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            7 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    a6_2.b("Check", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            8 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    a6_2.b("Try again", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            9 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Full-width padded box holding a progress indicator
                    val modifier = u.b_2.w(v1_2.b(l_2.a, 1.0f), 32)
                    // The measure policy is built from h1.b_2.e with false and later written into
                    // the node under h2.f_2.f.
                    val measurePolicy = u.n_2.d(h1.b_2.e, false)
                    // The composer's T hash and current locals are captured before the node
                    // starts, then stored on it by the p_2.B calls below.
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materializedModifier = h1.a_2.c(modifier, composer)
                    val factory = h2.f_2.b
                    // a0 and composer.p(true) bracket the node: the create-or-reuse step, the
                    // property writes and the child call all run between them.
                    composer.a0()
                    // composer.S picks between creating a new node with factory and reusing the
                    // current one via k0; the writes below run in either case.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    p_2.B(measurePolicy, composer, h2.f_2.f)
                    p_2.B(locals, composer, h2.f_2.e)
                    p_2.B(compositeKeyHash, composer, h2.f_2.g)
                    // p_2.x takes only the composer and h2.f_2.h, unlike the surrounding p_2.B
                    // calls, which each write one captured value under its own h2.f_2 key.
                    p_2.x(composer, h2.f_2.h)
                    p_2.B(materializedModifier, composer, h2.f_2.d)
                    // The box's only child, called with all-default arguments and flags 0 and 63.
                    a4_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                    composer.p(true)
                } else {
                    composer.R()
                }
                t_2.a
            }
            10 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Same label and arguments as id 12, so the two ids produce identical output.
                    a6_2.b("Save", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            11 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    a6_2.b("Add section", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            12 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Identical to id 10.
                    a6_2.b("Save", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            13 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Same label and arguments as id 16.
                    a6_2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            14 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    a6_2.b("Test saved key", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            15 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Passes AppColors.destructive as the third argument, with 390 and 262138 in
                    // place of the plain labels' 6 and 262142.
                    a6_2.b("Remove", null, AppColors.destructive, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                } else {
                    composer.R()
                }
                t_2.a
            }
            16 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    a6_2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            17 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 8, 17 and 18 all render the same "Try again" label with the same
                    // arguments.
                    a6_2.b("Try again", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            18 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    a6_2.b("Try again", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
            19 -> {
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Same argument pattern as id 15, with AppColors.mutedText as the color.
                    a6_2.b("Dismiss", null, AppColors.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                } else {
                    composer.R()
                }
                t_2.a
            }
            else -> {
                // Reached for id 20 and for any id outside 0 to 19, so an unexpected id renders
                // "Open settings" rather than failing.
                val composer = p2 as e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    a6_2.b("Open settings", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142)
                } else {
                    composer.R()
                }
                t_2.a
            }
        }
    }
}
