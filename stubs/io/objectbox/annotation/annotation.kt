/*
 * Stand-in for ObjectBox's entity annotations (io.objectbox.annotation), because ObjectBox's native
 * library is not served for Arm. No annotation processor runs: the stored classes' metas and cursors
 * are written by hand, so these only mark the classes.
 */
package io.objectbox.annotation

@Target(AnnotationTarget.CLASS)
annotation class Entity

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class Id
