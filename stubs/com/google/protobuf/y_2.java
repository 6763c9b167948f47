/*
 * Stand-in for a shrunk protobuf-javalite class (y_2) whose shared empty value app.dispatch2.TaggedAdapter
 * keeps as kind 8's target; protobuf is served, this name is not. Nothing reads the value.
 */
package com.google.protobuf;

public final class y_2 {
    public static final Object b = new Object();

    private y_2() {}
}
