/*
 * Resolves by class to one instance, a supplier, or a set of instances.
 */
package common;

import java.util.Set;
import java.util.function.Supplier;

/**
 * The caller's component container.
 */
public interface ComponentResolver {

  Object get(Class type);

  Supplier provider(Class type);

  Set setOf(Class type);
}
