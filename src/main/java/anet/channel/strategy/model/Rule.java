/*
 * Declares a keyed, switchable rule mapping a strategy string to another string.
 */
package anet.channel.strategy.model;

public interface Rule {
    String getKey();
    String resolve(String strategy);
    boolean isEnabled();
}
