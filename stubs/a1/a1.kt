/*
 * Stand-in for a1.c_2, a shrunk string-building helper the shrinker outlined (not served under this
 * name): o appends a number and a closing character and hands back the text.
 */
package a1

object c_2 {
    @JvmStatic fun o(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()

    // the text, a number, a middle part and a second number
    @JvmStatic fun l(start: String, first: Int, second: Int, middle: String): String = start + first + middle + second
}
