/*
 * Declares a lookup that returns a Provider for a class.
 */
package unnamed;

public interface ProviderLookup {
    Provider findProvider(Class<?> klass);
}
