/*
 * Stand-in for flatbuffers.Annotation2, the annotation type of a bundled library's member
 * descriptions (flatbuffers.Member) that is not in this source tree; Member only names it.
 */
package flatbuffers;

public interface Annotation2 {
}
