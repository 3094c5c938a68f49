/*
 * Base for host connections, holding a status that subclasses set from other threads and that
 * callers read through getStatus.
 */
package anet.channel;

/** A connection to one host; its status follows the connect and request outcomes. */
public abstract class Session {
    public enum Status {
        AUTH_SUCC, DISCONNECTED
    }

    protected volatile Status status;

    public Status getStatus() {
        return status;
    }
}
