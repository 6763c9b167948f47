/*
 * Builds one shared q0_2 constant at class load, passing z1_2.STRING as its first two arguments.
 */
package app.pipeline;

import com.google.protobuf.q0_2;
import com.google.protobuf.v1_2;
import com.google.protobuf.z1_2;

public abstract class EmptyValues {
	public static final q0_2 EMPTY_STRING;

	static {
		v1_2 stringType;
		stringType = z1_2.STRING;
		EMPTY_STRING = new q0_2(stringType, stringType, "");
	}
}
