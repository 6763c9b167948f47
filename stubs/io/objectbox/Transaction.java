/*
 * Stand-in for ObjectBox's Transaction (ObjectBox's native library is not served for Arm). A
 * transaction sees the tables of the store's last commit; a write transaction copies a table the
 * first time it changes it, so readers and a rolled-back write never see its changes. A table keeps
 * its rows (property id to value) by object id, and the last id it gave out.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Transaction {
    static final class Table {
        final TreeMap<Long, Map<Integer, Object>> rows;
        long lastId;

        Table(TreeMap<Long, Map<Integer, Object>> rows, long lastId) {
            this.rows = rows;
            this.lastId = lastId;
        }
    }

    final Map<Integer, Table> tables;
    final boolean write;
    /** Entity ids of the tables this write transaction changed. */
    final Set<Integer> changed = new HashSet<>();

    Transaction(Map<Integer, Table> committed, boolean write) {
        this.tables = write ? new HashMap<>(committed) : committed;
        this.write = write;
    }

    Table read(int entityId) {
        Table table = tables.get(entityId);
        return table != null ? table : new Table(new TreeMap<>(), 0);
    }

    Table write(int entityId) {
        if (!write) throw new IllegalStateException("Cannot write in a read transaction");
        if (changed.add(entityId)) {
            Table table = read(entityId);
            tables.put(entityId, new Table(new TreeMap<>(table.rows), table.lastId));
        }
        return tables.get(entityId);
    }
}
