/*
 * Static helpers for byte and string ordering, status-to-exception mapping, delimited repetition
 * and hex rendering.
 */
package app.sort;

import app.core2.ProviderFactory;

import app.firestore.ErrorCode;
import app.firestore.StoreException;

import com.google.protobuf.ByteString;

import java.security.SecureRandom;
import java.util.Iterator;

import rpc.RpcStatus;
import rpc.RpcStatusException;

public abstract class MiscUtils {
    public static final ProviderFactory defaultComparator;

    static {
        new SecureRandom();
        defaultComparator = new ProviderFactory(8);
    }

    /**
     * Lexicographic order over unsigned bytes: {0x01} against {(byte)0x80} compares 1 with 128 and
     * gives -1, although signed bytes would give 1. When one array is a prefix of the other, the
     * shorter sorts first, so {1} comes before {1,2}.
     */
    public static int compareBytes(byte[] left, byte[] right) {
        int min = Math.min(left.length, right.length);
        for (int i = 0; i < min; i++) {
            int leftByte = left[i] & 255;
            int rightByte = right[i] & 255;
            if (leftByte < rightByte) {
                return -1;
            }
            if (leftByte > rightByte) {
                return 1;
            }
        }
        return Integer.compare(left.length, right.length);
    }

    /**
     * Same unsigned, prefix-first order as compareBytes, read from ByteString without copying to
     * an array.
     */
    public static int compareByteStrings(ByteString left, ByteString right) {
        int size = left.size();
        int size2 = right.size();
        int min = Math.min(size, size2);
        for (int i = 0; i < min; i++) {
            int leftByte = left.byteAt(i) & 255;
            int rightByte = right.byteAt(i) & 255;
            if (leftByte < rightByte) {
                return -1;
            }
            if (leftByte > rightByte) {
                return 1;
            }
        }
        return Integer.compare(size, size2);
    }

    public static int compareStrings(String left, String right) {
        // Identity shortcut for the same instance before scanning.
        if (left == right) {
            return 0;
        }
        int min = Math.min(left.length(), right.length());
        for (int i = 0; i < min; i++) {
            char leftChar = left.charAt(i);
            char rightChar = right.charAt(i);
            if (leftChar != rightChar) {
                if (Character.isSurrogate(leftChar) == Character.isSurrogate(rightChar)) {
                    return Character.compare(leftChar, rightChar);
                }
                return Character.isSurrogate(leftChar) ? 1 : -1;
            }
        }
        return Integer.compare(left.length(), right.length());
    }

    public static Object firstOrNull(Iterator it) {
        if (it.hasNext()) {
            return it.next();
        }
        return null;
    }

    public static StoreException statusFromException(RpcStatus status) {
        RpcStatusException statusException = new RpcStatusException(status);
        // The numeric status code is looked up in ErrorCode.BY_VALUE, with UNKNOWN for unmapped
        // codes. The RpcStatusException gives the message and is kept as the cause.
        return new StoreException(statusException.getMessage(), (ErrorCode) ErrorCode.BY_VALUE.get(status.code.value, ErrorCode.UNKNOWN), statusException);
    }

    /**
     * Gives n copies of item joined by delimiter: n=3, "?" and ", " produce "?, ?, ?". Zero yields
     * an empty builder, and a negative n yields one copy.
     */
    public static StringBuilder repeatJoin(int n, CharSequence item, String delimiter) {
        StringBuilder builder = new StringBuilder();
        if (n != 0) {
            builder.append(item);
            for (int i = 1; i < n; i++) {
                builder.append(delimiter);
                builder.append(item);
            }
        }
        return builder;
    }

    /**
     * Two lowercase hex digits per byte, high nibble first, so byte 0xA5 becomes "a5" and the
     * result is twice the size.
     */
    public static String toHex(ByteString byteString) {
        int size = byteString.size();
        StringBuilder sb = new StringBuilder(size * 2);
        for (int i = 0; i < size; i++) {
            byte b = byteString.byteAt(i);
            sb.append(Character.forDigit((b & 0xFF) >>> 4, 16));
            sb.append(Character.forDigit(b & 0x0F, 16));
        }
        return sb.toString();
    }
}
