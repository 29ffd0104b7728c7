/*
 * Builds Firebase library-version components, either with a fixed version string or with one that
 * an Extractor computes from the app Context.
 */
package app.metadata;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class ComponentFactory {
    public static Component<?> createVersionComponent(String name, String version) {
        return LibraryVersionComponent.create(name, version);
    }

    public static Component<?> createContextComponent(String str, Extractor<Context> extractor) {
        // fromContext declares the required Context dependency the factory fetches.
        return LibraryVersionComponent.fromContext(str, extractor::extract);
    }

    public interface Extractor<T> {
        String extract(T t);
    }
}
