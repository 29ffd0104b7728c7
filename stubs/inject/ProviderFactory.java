// Stands in for a Dagger-style factory of the Firebase/datatransport runtime: makes its provided object on demand.
package inject;

public interface ProviderFactory {
    Object createProvider();
}
