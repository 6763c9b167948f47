/*
 * Provides one shared map entry default with string keys and PipelineValue message values.
 */
package app.pipeline;

import com.google.protobuf.q0_2;
import com.google.protobuf.z1_2;

abstract public class MapEntryDefaults {
    public static final q0_2 defaultEntry = new q0_2(
            z1_2.STRING,
            z1_2.MESSAGE,
            PipelineValue.getDefaultInstance());
}
