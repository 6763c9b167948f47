/*
 * Stand-in for kotlinx.serialization.json under shrunk names (ue.*), as SwitchedLambda's name-map
 * branch names them (kotlinx.serialization is not in this build): b_2 is Json, e_2 is JsonNames
 * (names() its alternative names).
 */
package ue

class b_2

interface e_2 {
    fun names(): Array<String>?
}
