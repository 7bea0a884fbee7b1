// Stand-in for Realm: an in-memory, per-process object store (one list per class, keyed by the @PrimaryKey field); only the members this app calls.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Objects returned by queries and by createObject are the stored ("managed") ones; insertOrUpdate
 * stores a copy and copyFromRealm hands out copies, as with the real store. Nothing is written to
 * disk, and writes are applied at once (commitTransaction has nothing left to do; cancelTransaction
 * puts back the rows stored when the transaction began). A closed instance can no longer be used.
 */
public class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static volatile boolean initialised;

    private boolean inTransaction;
    private Map<Class<?>, List<RealmObject>> before;
    private boolean closed;

    private Realm() {
    }

    public static void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        initialised = true;
    }

    /**
     * A new instance on every call, usable from any thread; the library shares a reference-counted
     * instance per thread and rejects use from other threads.
     */
    public static Realm getDefaultInstance() {
        if (!initialised) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        return new Realm();
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("A transaction is already in progress.");
        inTransaction = true;
        synchronized (STORE) {
            before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : STORE.entrySet()) before.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    /**
     * Only the row lists are restored; field changes made to stored objects stay, which the
     * library would roll back.
     */
    public void cancelTransaction() {
        if (!inTransaction) throw new IllegalStateException("No transaction in progress.");
        synchronized (STORE) {
            STORE.clear();
            STORE.putAll(before);
        }
        inTransaction = false;
    }

    public void close() {
        closed = true;
    }

    public void commitTransaction() {
        if (!inTransaction) throw new IllegalStateException("No transaction in progress.");
        inTransaction = false;
    }

    /** Stores a new object of this class whose primary key is the given value; a key already stored is rejected. */
    public <E extends RealmObject> E createObject(Class<E> type, Object primaryKeyValue) {
        checkWrite();
        Field pk = primaryKey(type);
        if (pk == null) throw new IllegalStateException(type.getSimpleName() + " has no primary key.");
        E obj = newInstance(type);
        set(pk, obj, primaryKeyValue);
        synchronized (STORE) {
            // Throws IllegalArgumentException here; the library throws
            // RealmPrimaryKeyConstraintException.
            if (indexOf(type, pk, primaryKeyValue) >= 0) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
            rows(type).add(obj);
        }
        // Setting its fields needs no transaction here; the library throws.
        return obj;
    }

    /** Stores a copy of the object, replacing the stored one with the same primary key if there is one. */
    public void insertOrUpdate(RealmObject object) {
        checkWrite();
        Class<? extends RealmObject> type = object.getClass();
        RealmObject copy = copy(object);
        Field pk = primaryKey(type);
        synchronized (STORE) {
            int at = pk == null ? -1 : indexOf(type, pk, get(pk, object));
            if (at >= 0) rows(type).set(at, copy);
            else rows(type).add(copy);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        synchronized (STORE) {
            @SuppressWarnings("unchecked")
            List<E> list = (List<E>) rows(type);
            return new RealmQuery<>(type, list);
        }
    }

    /** Detached copies: changing them does not change the store. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copy(o));
        return out;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkWrite() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static List<RealmObject> rows(Class<?> type) {
        return STORE.computeIfAbsent(type, t -> new ArrayList<>());
    }

    private static int indexOf(Class<?> type, Field pk, Object key) {
        List<RealmObject> list = rows(type);
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(get(pk, list.get(i)), key)) return i;
        }
        return -1;
    }

    private static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
    }

    static Object read(Object obj, String name) {
        return get(field(obj.getClass(), name), obj);
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E source) {
        E out = newInstance((Class<E>) source.getClass());
        for (Field f : fields(source.getClass())) set(f, out, get(f, source));
        return out;
    }
}
