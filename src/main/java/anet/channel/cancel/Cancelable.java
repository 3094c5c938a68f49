/*
 * Single-method handle that lets a caller stop work already in progress.
 */
package anet.channel.cancel;

/** Handed out while a request runs; cancel stops it. */
public interface Cancelable {
    void cancel();
}
