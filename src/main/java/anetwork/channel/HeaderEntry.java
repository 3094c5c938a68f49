/*
 * Name and value pair used by NetworkRequest's header list and lookups.
 */
package anetwork.channel;

public interface HeaderEntry {

    String getName();

    String getValue();

}
