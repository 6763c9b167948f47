/*
 * Pairs a TypeDef with an int array of indices; the array is stored as given.
 */
package flatbuffers;

import schema.TypeDef;

public final class TypeIndices {
    public final TypeDef type;
    public final int[] indices;

    public TypeIndices(TypeDef type, int[] indices) {
        this.type = type;
        this.indices = indices;
    }
}
