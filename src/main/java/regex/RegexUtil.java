/*
 * Static helpers for a regular-expression engine: ASCII character classes, membership in stride
 * ranges from CharTables, bit flags for the position between two code points, escaping a code
 * point into pattern text, case partners and hex digits. appendEscaped relies on inCodeRanges for
 * code points above 0xFF. simplify rewrites a node tree bottom-up and uses makeNode to reuse or
 * collapse single-child wrappers; both compare only flag bit 0x20 when matching nodes.
 */
package regex;

import java.util.ArrayList;

import enums.CharTypes;

public abstract class RegexUtil {
    public static final int[] EMPTY_INTS = new int[0];

    // Flags describing the position between two code points (-1 stands for text start or end).
    public static int boundaryFlags(int before, int after) {
        int flags = before < 0 ? 5 : 0;
        if (before == 10) flags |= 1;
        if (after < 0) flags |= 10;
        if (after == 10) flags |= 2;
        if (isWordChar(before) != isWordChar(after)) flags |= 16; else flags |= 32;
        return flags;
    }

    /**
     * ASCII only, so -1 and every non-ASCII code point count as non-word, which is how
     * boundaryFlags treats text edges.
     */
    public static boolean isWordChar(int codePoint) {
        return 'A' <= codePoint && codePoint <= 'Z'
                || 'a' <= codePoint && codePoint <= 'z'
                || '0' <= codePoint && codePoint <= '9'
                || codePoint == '_';
    }

    public static boolean isAlphanumeric(int codePoint) {
        return '0' <= codePoint && codePoint <= '9'
                || 'A' <= codePoint && codePoint <= 'Z'
                || 'a' <= codePoint && codePoint <= 'z';
    }

    // Each range is {low, high, stride}; ranges are sorted by low.
    public static boolean inCodeRanges(int[][] ranges, int codePoint) {
        // Linear scan for Latin-1: the first range whose high reaches the code point decides. This
        // is correct only because ranges are sorted and do not overlap; a code point that falls
        // between two ranges fails the low check.
        if (codePoint <= 0xFF) {
            for (int[] range : ranges) {
                if (codePoint <= range[1]) {
                    return codePoint >= range[0]
                            && (codePoint - range[0]) % range[2] == 0;
                }
            }
            return false;
        }
        if (ranges.length <= 0 || codePoint < ranges[0][0]) {
            return false;
        }
        int lower = 0;
        int upper = ranges.length;
        // Binary search over the half-open interval [lower, upper). It goes left below the middle
        // range's low and right above its high; otherwise the middle range alone holds the code
        // point.
        while (lower < upper) {
            int middle = lower + ((upper - lower) >> 1);
            int[] range = ranges[middle];
            if (codePoint < range[0]) {
                upper = middle;
            } else if (codePoint > range[1]) {
                lower = middle + 1;
            } else {
                return (codePoint - range[0]) % range[2] == 0;
            }
        }
        return false;
    }

    public static void appendEscaped(int codePoint, StringBuilder output) {
        // Printable means 0x20–0x7E, or 0xA1 and up except 0xAD, within Latin-1. Above 0xFF it
        // means membership in any of the five CharTables lists.
        if (codePoint <= 0xFF
                ? (0x20 <= codePoint && codePoint < 0x7F)
                        || (0xA1 <= codePoint && codePoint != 0xAD)
                : inCodeRanges(CharTables.RANGES_I, codePoint)
                        || inCodeRanges(CharTables.RANGES_J, codePoint)
                        || inCodeRanges(CharTables.RANGES_K, codePoint)
                        || inCodeRanges(CharTables.RANGES_E, codePoint)
                        || inCodeRanges(CharTables.RANGES_F, codePoint)) {
            // Printable metacharacters get a backslash, so '.' is written as \. while 'a' is
            // written unchanged.
            if ("\\.+*?()|[]{}^$".indexOf((char) codePoint) >= 0) {
                output.append('\\');
            }
            output.appendCodePoint(codePoint);
        } else {
            switch (codePoint) {
                case '\b':
                    output.append("\\b");
                    break;
                case '\t':
                    output.append("\\t");
                    break;
                case '\n':
                    output.append("\\n");
                    break;
                case '\f':
                    output.append("\\f");
                    break;
                case '\r':
                    output.append("\\r");
                    break;
                case '\"':
                    output.append("\\\"");
                    break;
                case '\\':
                    output.append("\\\\");
                    break;
                default:
                    // toHexString gives unpadded lowercase digits, so 0x7 becomes \x07 after the
                    // zero pad and 0x7F becomes \x7f. Non-printables from 0x100 up use \x{...}
                    // with as many digits as needed.
                    String hex = Integer.toHexString(codePoint);
                    if (codePoint < 0x100) {
                        output.append("\\x");
                        if (hex.length() == 1) {
                            output.append('0');
                        }
                        output.append(hex);
                    } else {
                        output.append("\\x{");
                        output.append(hex);
                        output.append('}');
                    }
                    break;
            }
        }
    }

    // Returns the table's case partner if present, else the lower case, else the upper case.
    public static int otherCase(int codePoint) {
        // CASE_PAIRS is indexed directly by code point, and '\0' marks no entry. Without an entry,
        // 'A' gives 'a', and 'a', whose lower case is itself, gives 'A'; a caseless code point
        // comes back unchanged.
        char[] pairs = CharTables.CASE_PAIRS;
        if (codePoint < pairs.length) {
            char partner = pairs[codePoint];
            if (partner != '\0') {
                return partner;
            }
        }
        int lower = Character.toLowerCase(codePoint);
        if (lower != codePoint) {
            return lower;
        }
        return Character.toUpperCase(codePoint);
    }

    public static int hexDigitValue(int codePoint) {
        // Yields 0–15 for either case, e.g. 'C' gives 12; any non-hex input gives -1.
        if ('0' <= codePoint && codePoint <= '9') return codePoint - '0';
        if ('a' <= codePoint && codePoint <= 'f') return codePoint - 'a' + 10;
        if ('A' <= codePoint && codePoint <= 'F') return codePoint - 'A' + 10;
        return -1;
    }

    public static RegexNode simplify(RegexNode node) {
        if (node == null) return null;
        // Dispatch is on CharTypes.opcodeOf(node.kind); kinds not listed are returned as is, and
        // their children are not visited.
        switch (CharTypes.opcodeOf(node.kind)) {
            case 13:
            case 14:
            case 15:
                RegexNode inner = simplify(node.children[0]);
                return makeNode(node.kind, node.flags, inner, node);
            case 12:
            case 17:
            case 18:
                // Copy-on-write: copy stays node until the first child whose simplified form is a
                // different object. At that point a new node gets its children array from
                // ArrayOps.copyRange, and that position and all later ones are written into it. If
                // no child changes, node itself is returned.
                RegexNode copy = node;
                for (int index = 0; index < copy.children.length; index++) {
                    RegexNode child = copy.children[index];
                    RegexNode simplified = simplify(child);
                    if (copy == node && simplified != child) {
                        copy = new RegexNode();
                        copy.kind = node.kind;
                        copy.flags = node.flags;
                        copy.children = node.children;
                        copy.minCount = node.minCount;
                        copy.maxCount = node.maxCount;
                        copy.minChar = node.minChar;
                        copy.maxChar = node.maxChar;
                        copy.extra = node.extra;
                        copy.cache = null;
                        copy.children = ArrayOps.copyRange(node.children, 0, node.children.length);
                    }
                    if (copy != node) {
                        copy.children[index] = simplified;
                    }
                }
                return copy;
            case 16:
                // Zero repetitions become kind 2, which makeNode later returns unwrapped when it
                // is a child.
                if (node.minCount == 0 && node.maxCount == 0) {
                    return new RegexNode(2);
                }
                RegexNode body = simplify(node.children[0]);
                // maxCount -1 is handled as unbounded. A minimum of 0 maps to kind 14 and 1 to
                // kind 15. A larger minimum n gives n − 1 copies of body plus 15(body), so
                // minCount 3 gives 18[body, body, 15(body)].
                if (node.maxCount == -1) {
                    if (node.minCount == 0) {
                        return makeNode(14, node.flags, body, null);
                    } else if (node.minCount == 1) {
                        return makeNode(15, node.flags, body, null);
                    } else {
                        RegexNode sequence = new RegexNode(18);
                        ArrayList<RegexNode> parts = new ArrayList<RegexNode>();
                        for (int index = 0; index < node.minCount - 1; index++) {
                            parts.add(body);
                        }
                        parts.add(makeNode(15, node.flags, body, null));
                        sequence.children = parts.toArray(new RegexNode[parts.size()]);
                        return sequence;
                    }
                } else if (node.minCount == 1 && node.maxCount == 1) {
                    return body;
                } else {
                    // Bounded case. For {2,4} the prefix is [body, body] and result starts as
                    // 16(body). The loop runs once, for index 3, giving 16(18[body, 16(body)]),
                    // and the method returns 18[body, body, that node].
                    ArrayList<RegexNode> prefix = null;
                    if (node.minCount > 0) {
                        prefix = new ArrayList<RegexNode>();
                        for (int index = 0; index < node.minCount; index++) {
                            prefix.add(body);
                        }
                    }
                    if (node.maxCount > node.minCount) {
                        RegexNode result = makeNode(16, node.flags, body, null);
                        for (int index = node.minCount + 1; index < node.maxCount; index++) {
                            RegexNode pair = new RegexNode(18);
                            pair.children = new RegexNode[] {body, result};
                            result = makeNode(16, node.flags, pair, null);
                        }
                        if (prefix == null) {
                            return result;
                        } else {
                            prefix.add(result);
                        }
                    }
                    if (prefix != null) {
                        RegexNode sequence = new RegexNode(18);
                        sequence.children = prefix.toArray(new RegexNode[prefix.size()]);
                        return sequence;
                    }
                    // Reached only when minCount is not positive and maxCount is not above it,
                    // outside the cases handled earlier.
                    return new RegexNode(1);
                }
            default:
                return node;
        }
    }

    /**
     * A kind-2 child, or a child already of this kind with the same 0x20 bit, is returned itself,
     * so wrapping twice collapses to one node. fallback is reused when it matches kind and bit and
     * holds this exact child object. Otherwise a new node is built with the full flags.
     */
    public static RegexNode makeNode(int kind, int flags, RegexNode child, RegexNode fallback) {
        if (child.kind == 2 || (kind == child.kind && (flags & 0x20) == (child.flags & 0x20))) {
            return child;
        }
        if (fallback != null && fallback.kind == kind
                && (fallback.flags & 0x20) == (flags & 0x20)
                && child == fallback.children[0]) {
            return fallback;
        }
        RegexNode node = new RegexNode(kind);
        node.flags = flags;
        node.children = new RegexNode[] {child};
        return node;
    }
}
