// Stand-in for Realm's RealmQuery: filters and sorts the in-memory store's objects of one class by field name.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> type;
    private final List<E> rows;

    /**
     * Rows are fixed when where() runs; the library evaluates the query at findAll.
     */
    RealmQuery(Class<E> type, List<E> rows) {
        this.type = type;
        this.rows = new ArrayList<>(rows);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        Realm.field(type, field);
        rows.removeIf(o -> !Objects.equals(Realm.read(o, field), value));
        return this;
    }

    /** Nulls sort first in ascending order, last in descending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort order) {
        Realm.field(type, field);
        Comparator<E> cmp = Comparator.comparing(o -> (Comparable) Realm.read(o, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        rows.sort(order == Sort.DESCENDING ? cmp.reversed() : cmp);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
