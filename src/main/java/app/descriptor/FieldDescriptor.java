/*
 * Pairs a name with a map of properties keyed by Class and compares by value. Two descriptors are
 * equal when both name and map are equal, and hashCode is built from the same two parts.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        // A name-only descriptor equals any other descriptor with that name and an empty map.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof FieldDescriptor)) return false;

        FieldDescriptor fd = (FieldDescriptor) obj;

        return this.name.equals(fd.name) && this.properties.equals(fd.properties);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    @Override
    public String toString() {
        // Only the map's values are printed, not its class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
