/*
 * Server event listing the ids of tool calls to cancel, with value semantics. Two instances are
 * equal when their id lists are equal, and hashCode and toString come from the list.
 */
package app.gemini;

import java.util.ArrayList;

public final class ToolCallCancellation implements ServerEvent {
    public final ArrayList<String> ids;

    public ToolCallCancellation(ArrayList<String> ids) {
        this.ids = ids;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToolCallCancellation) {
                ToolCallCancellation toolCallCancellation = (ToolCallCancellation) other;
                if (this.ids.equals(toolCallCancellation.ids)) return true;
            }

            return false;
        }

        return true;
    }

    public int hashCode() {
        return this.ids.hashCode();
    }

    public String toString() {
        return "ToolCallCancellation(ids=" + this.ids + ")";
    }

}
