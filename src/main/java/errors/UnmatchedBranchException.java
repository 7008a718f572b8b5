package errors;

/**
 * Thrown when a value reaches no branch of a closed set of cases.
 */
public final class UnmatchedBranchException extends RuntimeException {
}
