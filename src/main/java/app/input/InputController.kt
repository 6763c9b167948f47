/*
 * The holder the detail screens keep their saveable state in (SetupStepsContent hands it to
 * SetupContent, which shows the pages list under the key "pages"): the saveable state holder.
 */
package app.input

typealias InputController = e1.c_2
