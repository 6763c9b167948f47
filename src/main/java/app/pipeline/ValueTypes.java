/*
 * Static helpers that map integer codes to a checked code, a flag or a type name, plus
 * string-building shortcuts and a verify-then-finish step for a MeasurementClient.
 */
package app.pipeline;

import app.measurement.MeasurementClient;
import support.IntValidator;

public abstract class ValueTypes {
	/**
	 * Returns codes 1 to 4 unchanged; anything else, such as 0 or 5, throws NullPointerException.
	 */
	public static int normalizeCode(int code) {
		if (code != 1) {
			if (code != 2) {
				if (code != 3) {
					if (code != 4) {
						throw null;
					}
					return 4;
				}
				return 3;
			}
			return 2;
		}
		return 1;
	}

	/**
	 * True only for 4 and 5, false for 1, 2, 3 and 6; any other value throws NullPointerException.
	 */
	public static boolean isNumericType(int type) {
		switch (type) {
		case 1:
		case 2:
		case 3:
		case 6:
			return false;
		case 4:
		case 5:
			return true;
		default:
			throw null;
		}
	}

	/**
	 * Returns the whole builder contents, not just the new part: builder "x", key 7 and label "=a"
	 * give "x7=a".
	 */
	public static String appendEntry(int key, String label, StringBuilder builder) {
		builder.append(key);
		builder.append(label);
		return builder.toString();
	}

	public static String concat(String prefix, StringBuilder builder) {
		StringBuilder stringBuilder = new StringBuilder(prefix);
		stringBuilder.append(builder);
		return stringBuilder.toString();
	}

	/**
	 * Returns the builder, not a string, so the result can still be appended to.
	 */
	public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
		StringBuilder stringBuilder = new StringBuilder(a);
		stringBuilder.append(b);
		stringBuilder.append(c);
		stringBuilder.append(d);
		stringBuilder.append(e);
		return stringBuilder;
	}

	public static void validateFive(int a, int b, int c, int d, int e) {
		IntValidator.validate(a);
		IntValidator.validate(b);
		IntValidator.validate(c);
		IntValidator.validate(d);
		IntValidator.validate(e);
	}

	// Any non-null value is rejected as an invalid cast.
	public static void rejectNonNull(Object value) {
		if (value != null) {
			throw new ClassCastException();
		}
	}

	public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
		builder.append(a);
		builder.append(b);
		builder.append(c);
		builder.append(d);
	}

	/**
	 * The handler is verified before the client is finished; if verify throws, finish is not
	 * reached.
	 */
	public static void finish(MeasurementClient client) {
		client.getHandler().verify();
		client.finish();
	}

	/**
	 * Codes outside 1 to 16 give the four-letter text "null", never a null reference.
	 */
	public static String typeName(int code) {
		switch (code) {
		case 1:
			return "NULL_VALUE";
		case 2:
			return "BOOLEAN_VALUE";
		case 3:
			return "INTEGER_VALUE";
		case 4:
			return "DOUBLE_VALUE";
		case 5:
			return "TIMESTAMP_VALUE";
		case 6:
			return "STRING_VALUE";
		case 7:
			return "BYTES_VALUE";
		case 8:
			return "REFERENCE_VALUE";
		case 9:
			return "GEO_POINT_VALUE";
		case 10:
			return "ARRAY_VALUE";
		case 11:
			return "MAP_VALUE";
		case 12:
			return "FIELD_REFERENCE_VALUE";
		case 13:
			return "VARIABLE_REFERENCE_VALUE";
		case 14:
			return "FUNCTION_VALUE";
		case 15:
			return "PIPELINE_VALUE";
		case 16:
			return "VALUETYPE_NOT_SET";
		default:
			return "null";
		}
	}
}
