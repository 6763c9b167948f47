/*
 * Stand-in for ObjectBox's Cursor (ObjectBox's native library is not served for Arm). The generated
 * cursors' put hands the entity's values by property id to the collect calls, which gather one row
 * and, on PUT_FLAG_COMPLETE, store it in the transaction's table under the given id, or under the
 * table's next id when that is 0. get makes the entity back the way ObjectBox does: the no-argument
 * constructor, then each stored value set on the field the property names.
 */
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final Map<Class<?>, Map<Integer, Field>> FIELDS = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;
    private Map<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    protected long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                 int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        begin(flags);
        set(idStr1, valueStr1);
        set(idStr2, valueStr2);
        set(idStr3, valueStr3);
        set(idStr4, valueStr4);
        return end(flags, keyIfComplete);
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
                                 int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        begin(flags);
        set(idStr1, valueStr1);
        set(idStr2, valueStr2);
        set(idStr3, valueStr3);
        set(idBA1, valueBA1 != null ? valueBA1.clone() : null);
        set(idLong1, valueLong1);
        set(idLong2, valueLong2);
        set(idLong3, valueLong3);
        set(idInt1, (long) valueInt1);
        set(idInt2, (long) valueInt2);
        set(idInt3, (long) valueInt3);
        set(idFloat1, valueFloat1);
        set(idDouble1, valueDouble1);
        return end(flags, keyIfComplete);
    }

    protected long collect004000(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
                                 int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        begin(flags);
        set(idLong1, valueLong1);
        set(idLong2, valueLong2);
        set(idLong3, valueLong3);
        set(idLong4, valueLong4);
        return end(flags, keyIfComplete);
    }

    protected long collectFloatArray(long cursor, long keyIfComplete, int flags, int id, float[] value) {
        begin(flags);
        set(id, value != null ? value.clone() : null);
        return end(flags, keyIfComplete);
    }

    private void begin(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0) row = new HashMap<>();
    }

    // Property id 0 marks an unused slot or a null value; either stores nothing.
    private void set(int propertyId, Object value) {
        if (propertyId != 0 && value != null) row.put(propertyId, value);
    }

    private long end(int flags, long keyIfComplete) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        Transaction.Table table = tx.write(entityInfo.getEntityId());
        long id = keyIfComplete != 0 ? keyIfComplete : table.lastId + 1;
        table.lastId = Math.max(table.lastId, id);
        table.rows.put(id, Collections.unmodifiableMap(row));
        row = null;
        return id;
    }

    /** The stored object with this id, or null. */
    public T get(long id) {
        Map<Integer, Object> stored = tx.read(entityInfo.getEntityId()).rows.get(id);
        return stored != null ? read(id, stored) : null;
    }

    T read(long id, Map<Integer, Object> stored) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            Map<Integer, Field> fields = fields();
            for (Map.Entry<Integer, Field> entry : fields.entrySet()) {
                Object value = entry.getKey() == idPropertyId() ? Long.valueOf(id) : stored.get(entry.getKey());
                if (value != null) entry.getValue().set(entity, convert(value, entry.getValue().getType()));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + entityInfo.getEntityName() + " from its stored row", e);
        }
    }

    private int idPropertyId() {
        return entityInfo.getAllProperties()[0].id;
    }

    private Map<Integer, Field> fields() {
        return FIELDS.computeIfAbsent(entityInfo.getEntityClass(), type -> {
            Map<Integer, Field> fields = new HashMap<>();
            for (Property<T> property : entityInfo.getAllProperties()) {
                try {
                    Field field = type.getDeclaredField(property.name);
                    field.setAccessible(true);
                    fields.put(property.id, field);
                } catch (NoSuchFieldException e) {
                    throw new IllegalStateException(type.getName() + " has no field " + property.name, e);
                }
            }
            return fields;
        });
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof float[]) return ((float[]) value).clone();
        if (value instanceof byte[]) return ((byte[]) value).clone();
        if (!(value instanceof Number)) return value;
        Number number = (Number) value;
        if (type == long.class || type == Long.class) return number.longValue();
        if (type == int.class || type == Integer.class) return number.intValue();
        if (type == short.class || type == Short.class) return number.shortValue();
        if (type == float.class || type == Float.class) return number.floatValue();
        if (type == double.class || type == Double.class) return number.doubleValue();
        if (type == boolean.class || type == Boolean.class) return number.longValue() != 0;
        return value;
    }
}
