/*
 * Holds one function call (its id, name and JSON arguments) with value equality, so two calls
 * match exactly when all three fields match.
 */
package app.gemini

import org.json.JSONObject

class FunctionCall(
    val id: String,
    val name: String,
    val args: JSONObject,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionCall) return false
        if (this.id != other.id) return false
        if (this.name != other.name) return false
        if (this.args != other.args) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal calls produce the same hash.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.name.hashCode()
        result = 31 * result + this.args.hashCode()
        return result
    }

    override fun toString(): String {
        return "FunctionCall(id=" + this.id + ", name=" + this.name + ", args=" + this.args + ")"
    }
}
