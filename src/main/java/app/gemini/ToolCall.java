/*
 * Server event wrapping a list of calls, with value semantics. Two instances are equal when their
 * lists are equal, and hashCode and toString come from the list.
 */
package app.gemini;

import java.util.ArrayList;

public final class ToolCall implements ServerEvent {
    public final ArrayList<FunctionCall> calls;

    public ToolCall(ArrayList<FunctionCall> calls) {
        this.calls = calls;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToolCall) {
                ToolCall toolCall = (ToolCall) other;
                if (this.calls.equals(toolCall.calls)) return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.calls.hashCode();
    }

    @Override
    public String toString() {
        return "ToolCall(calls=" + this.calls + ")";
    }
}
