/*
 * A final builder class whose only constructor passes a default instance to its superclass.
 */
package app.pipeline;

import com.google.protobuf.z_2;

public final class SecondMessageBuilder extends
        z_2 {
    public SecondMessageBuilder(com.google.protobuf.b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
