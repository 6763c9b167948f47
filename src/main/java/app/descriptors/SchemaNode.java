/*
 * Describes a named node with indexed children. Callers find a position with indexOfName, then
 * read its name, child, annotations and nullability. By default a node is neither experimental nor
 * inline, and its annotations come from t_2.a.
 */
package app.descriptors;

import hd.t_2;

import java.util.List;

public interface SchemaNode {
    default boolean isExperimental() {
        return false;
    }

    default boolean isInline() {
        return false;
    }

    int getCount();

    default List getAnnotations() {
        return t_2.a;
    }

    List getAnnotationsAt(int i);

    SchemaNode getChild(int index);

    boolean isNullableAt(int i);

    a.a_2 getDescriptor();

    int indexOfName(String name);

    String getNameAt(int index);

    String getName();
}
