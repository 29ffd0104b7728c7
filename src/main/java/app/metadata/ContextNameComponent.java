package app.metadata;

import android.content.Context;

import components.Container;
import components.InstanceFactory;
import components.ScopedContainer;

/**
 * Produces a LibraryVersion whose version text is computed from the Context at creation time.
 */
public final class ContextNameComponent implements InstanceFactory {
    public final String name;
    public final ComponentFactory.Extractor extractor;

    @Override
    public final Object create(Container container) {
        String str = name;
        ScopedContainer scopedContainer = (ScopedContainer) container;
        // The Context comes from the container, so the component spec must declare a Context
        // requirement.
        return new LibraryVersionEntry(str, extractor.extract((Context) scopedContainer.get(Context.class)));
    }

    public ContextNameComponent(String str, ComponentFactory.Extractor extractor) {
        name = str;
        this.extractor = extractor;
    }
}
