/*
 * Ties a lifecycle owner to a state registry it creates: a restores the registry from a nested
 * bundle while the owner is still INITIALIZED, and b saves it back under the same key that a
 * reads.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import collections.EntryMap;

import java.util.Map;
import java.util.Objects;

public final class b_2 {
    public final c_2 a;
    public final a_2 b;

    /**
     * A lifecycle past INITIALIZED throws first; then a set flag c throws, and since this method
     * sets c, a second restore on this registry fails. A null bundle skips only the read, and both
     * observers are still added.
     */
    public final void a(Bundle bundle) {
        Lifecycle lifecycle = this.a.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) {
            lifecycle.a(new Recreator(this.a));
            a_2 savedStateRegistry = this.b;
            if (!savedStateRegistry.c) {
                if (bundle != null) {
                    savedStateRegistry.b = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                }
                lifecycle.a(new SavedStateRegistry$1(savedStateRegistry));
                savedStateRegistry.c = true;
            } else {
                throw new IllegalStateException("SavedStateRegistry was already restored.");
            }
        } else {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
    }

    public b_2(c_2 bundlableSavedStateRegistryOwner) {
        this.a = bundlableSavedStateRegistryOwner;
        this.b = new a_2();
    }

    /**
     * Restored entries go in first and each a_5 entry follows, so an entry with the same key
     * replaces the restored one.
     */
    public final void b(Bundle bundle) {
        a_2 savedStateRegistry = this.b;
        Objects.requireNonNull(savedStateRegistry);
        Bundle outState = new Bundle();
        Bundle bundle2 = savedStateRegistry.b;
        if (bundle2 != null) {
            outState.putAll(bundle2);
        }
        EntryMap.EntryIterator iterator = savedStateRegistry.a_5.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            outState.putBundle((String) entry.getKey(), ((a_2.b_2) entry.getValue()).a());
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", outState);
    }
}
