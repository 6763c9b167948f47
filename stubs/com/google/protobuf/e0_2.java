/*
 * Stand-in for IntArrayList under its shrunk name e0_2 (protobuf-javalite is served, not under this
 * name): e is the shared empty list a repeated int32 field starts with.
 */
package com.google.protobuf;

public final class e0_2 extends java.util.AbstractList<Integer> implements g0_2 {
    public static final e0_2 e = new e0_2();

    private e0_2() {}

    @Override
    public Integer get(int index) {
        throw new IndexOutOfBoundsException("Index:" + index + ", Size:0");
    }

    @Override
    public int size() {
        return 0;
    }
}
