/*
 * Kinds of connect event a session reports: connected, failed, or disconnected.
 */
package anet.channel.entity;

public enum EventType {
    CONNECTED, CONNECT_FAIL, DISCONNECTED
}
