/*
 * Writes one kind of value into the PipelineValue in the inherited field b; every setter calls d()
 * first, then a static PipelineValue setter. The variants that take a builder cast that builder's
 * b() result.
 */
package app.pipeline;

import com.google.protobuf.b0_2;
import com.google.protobuf.z_2;

public final class ValueBuilder extends z_2 {
	public final void setArrayValueFromBuilder(ArrayValueBuilder builder) {
		d();
		// Argument order differs here: the array comes first and the target second.
		PipelineValue.setArrayValue((ArrayValue) builder.b(), (PipelineValue) this.b);
	}

	public final void setDoubleValue(double value) {
		d();
		PipelineValue.setDoubleValue((PipelineValue) this.b, value);
	}

	public final void setIntegerValue(long value) {
		d();
		PipelineValue.setIntegerValue((PipelineValue) this.b, value);
	}

	public final void setMapValueFromBuilder(MapValueBuilder builder) {
		d();
		MapValue map = (MapValue) builder.b();
		PipelineValue.setMapValue((PipelineValue) this.b, map);
	}

	public final void setMapValue(MapValue map) {
		d();
		PipelineValue.setMapValue((PipelineValue) this.b, map);
	}

	public final void setNullValue() {
		d();
		PipelineValue.setNullValue((PipelineValue) this.b);
	}

	public final void setReferenceValue(String string) {
		d();
		// The reference and string setters also take the text before the target.
		PipelineValue.setReferenceValue(string, (PipelineValue) this.b);
	}

	public final void setStringValue(String string) {
		d();
		PipelineValue.setStringValue(string, (PipelineValue) this.b);
	}

	public ValueBuilder(b0_2 defaultInstance) {
		super(defaultInstance);
	}
}
