package app.metadata;

import android.content.Context;

import components.ComponentSpec;
import components.FixedValueFactory;
import components.Requirement;

public final class ComponentFactory {
    /**
     * Registers a LibraryVersion whose version string is known up front and never changes.
     */
    public static ComponentSpec<?> createVersionComponent(String name, String version) {
        LibraryVersionEntry builder = new LibraryVersionEntry(name, version);
        ComponentSpec.Builder builder2 = ComponentSpec.builder(LibraryVersion.class);
        builder2.kind = 1;
        builder2.factory = new FixedValueFactory(builder);
        return builder2.build();
    }

    /**
     * The version is computed later from the Context by the extractor.
     */
    public static ComponentSpec<?> createContextComponent(String str, Extractor<Context> extractor) {
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersion.class);
        builder.kind = 1;
        // Without this requirement, the container would not supply the Context that
        // ContextNameComponent fetches.
        builder.add(new Requirement(Context.class, 1, 0));
        builder.factory = new ContextNameComponent(str, extractor);
        return builder.build();
    }

    public interface Extractor<T> {
        String extract(T t);
    }
}
