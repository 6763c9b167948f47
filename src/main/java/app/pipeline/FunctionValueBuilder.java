/*
 * Adds nothing to z_2; its constructor only forwards the default instance.
 */
package app.pipeline;

import com.google.protobuf.b0_2;
import com.google.protobuf.z_2;

public final class FunctionValueBuilder extends z_2 {
	public FunctionValueBuilder(b0_2 defaultInstance) {
		super(defaultInstance);
	}
}
