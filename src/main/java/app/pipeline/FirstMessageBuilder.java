/*
 * A final builder class that hands its given default instance to the z_2 constructor.
 */
package app.pipeline;

import com.google.protobuf.z_2;

public final class FirstMessageBuilder extends
        z_2 {
    public FirstMessageBuilder(com.google.protobuf.b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
