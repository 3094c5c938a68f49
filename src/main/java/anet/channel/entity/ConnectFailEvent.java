/*
 * Connect event that also carries an error code and detail text describing why the connect failed.
 */
package anet.channel.entity;

public class ConnectFailEvent extends ConnectEvent {
    public final int errorCode;
    public final String errorDetail;

    public ConnectFailEvent(EventType type, int errorCode, String errorDetail) {
        super(type);
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }
}
