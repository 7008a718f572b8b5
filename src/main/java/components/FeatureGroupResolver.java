/*
 * Builds an object from the components that a resolver supplies.
 */
package components;

public interface FeatureGroupResolver {

  Object create(common.ComponentResolver components);
}
