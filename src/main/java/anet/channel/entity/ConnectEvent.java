/*
 * Outcome of one connect attempt: its event type and how long the connect took.
 */
package anet.channel.entity;

public class ConnectEvent {
    public final EventType type;
    /** Milliseconds the connect took. */
    public long costTime;

    public ConnectEvent(EventType type) {
        this.type = type;
    }
}
