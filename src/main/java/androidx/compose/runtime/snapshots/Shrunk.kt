// Shrunk names used by the compiled-form code, mapped to the real Compose runtime snapshot API.
package androidx.compose.runtime.snapshots

typealias s_2<T> = SnapshotStateList<T>
