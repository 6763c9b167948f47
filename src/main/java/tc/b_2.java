/*
 * Holds one shared j_2 constant, built once in the static initializer from "internal-stub-type"
 * and 2.
 */
package tc;

import a8.j_2;

import java.util.logging.Logger;

public abstract class b_2 {
    public static final j_2 a;

    static {
        Logger.getLogger(b_2.class.getName());
        if (!a8.b_2.D(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"))) {
            Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
        }
        a = new j_2("internal-stub-type", 2);
    }
}
