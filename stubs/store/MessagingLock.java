// Stand-in for the Firebase messaging service's lock object: it holds nothing.
package store;

public final class MessagingLock {
}
