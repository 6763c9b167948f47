/*
 * Stand-in for enums.CharTypes, R8's switch map over RE2J's Regexp.Op after enum unboxing: an op
 * travels as its ordinal + 1, and opcodeOf gives back the ordinal the switch cases name.
 * EnumOrdinals is the same map over protobuf's GeneratedMessageLite.MethodToInvoke, as
 * StructuredPipeline's h reads it.
 */
package enums

object CharTypes {
    @JvmStatic fun opcodeOf(kind: Int): Int = kind - 1
}

object EnumOrdinals {
    @JvmStatic fun ordinal(method: Int): Int = method - 1
}
