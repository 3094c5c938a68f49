package anetwork.channel;

/**
 * Marker interface extended by the callback listeners
 *
 */
public interface Token {

}
