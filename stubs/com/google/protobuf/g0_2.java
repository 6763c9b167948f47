/*
 * Stand-in for Internal.IntList under its shrunk name g0_2 (protobuf-javalite is served, not under
 * this name): messages only name it as the type of a repeated int32 field.
 */
package com.google.protobuf;

public interface g0_2 extends java.util.List<Integer> {}
