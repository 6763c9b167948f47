/*
 * Stand-in for GeneratedMessageLite under its shrunk name b0_2 (protobuf-javalite is served, not
 * under this name): hands on to the real GeneratedMessageLite. A message answers the real
 * dynamicMethod through its shrunk h(int), which takes the operation as its ordinal + 1 (R8's
 * unboxed enum, see util.EnumUnboxing); a message info comes back from h wrapped in an a1_2.
 */
package com.google.protobuf;

public abstract class b0_2 extends GeneratedMessageLite<b0_2, z_2> {
    public abstract Object h(int method);

    public static <T extends b0_2> void q(Class<T> type, T defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = h(method.ordinal() + 1);
        return result instanceof a1_2 ? ((a1_2) result).info : result;
    }
}
