package app.metadata;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * Produces a LibraryVersion whose version text is computed from the Context at creation time.
 */
public final class ContextNameComponent implements com.google.firebase.components.ComponentFactory<Object> {
    public final String name;
    public final ComponentFactory.Extractor extractor;

    @Override
    public final Object create(ComponentContainer container) {
        // The Context comes from the container, so the component spec must declare a Context
        // requirement. LibraryVersion is package-private; its public create() wraps it in a
        // fixed-value component whose factory hands it back.
        String version = extractor.extract(container.get(Context.class));
        return LibraryVersionComponent.create(name, version).getFactory().create(container);
    }

    public ContextNameComponent(String str, ComponentFactory.Extractor extractor) {
        name = str;
        this.extractor = extractor;
    }
}
