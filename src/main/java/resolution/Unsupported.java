package resolution;

/**
 * The camera can't run the features together.
 */
public final class Unsupported {
}
