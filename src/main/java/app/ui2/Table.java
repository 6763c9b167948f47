/*
 * A Block that holds a list of rows, with value equality, hash and string form all taken from that
 * list alone.
 */
package app.ui2;

import java.util.ArrayList;

public final class Table implements Block {
    public final ArrayList rows;

    public Table(ArrayList rows) {
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once. Any other object is equal only if it is a Table
        // whose rows list equals this one, which keeps equals consistent with hashCode.
        if (this != obj) {
            if (!(obj instanceof Table)) {
                return false;
            }
            if (!this.rows.equals(((Table) obj).rows)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.rows.hashCode();
    }

    @Override
    public final String toString() {
        return "Table(rows=" + this.rows + ")";
    }
}
