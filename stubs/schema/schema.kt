/*
 * Stand-in for schema.TypeDef, a type of the bundled model builder that is not in this source tree;
 * flatbuffers.TypeIndices only names it, so it has no members.
 */
package schema

class TypeDef
