// Stands in for transport-runtime's TransportRuntimeComponent (package-private there, so it cannot be extended).
package metrics;

public abstract class BaseComponent {
}
