// Stand-in for Realm's RealmObject: base class of the objects kept in the in-memory store.
package io.realm;

public abstract class RealmObject {
    protected RealmObject() {
    }
}
