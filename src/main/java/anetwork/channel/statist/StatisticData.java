/*
 * Serializable record the network service fills after each request: its URL, result status code
 * and elapsed time.
 */
package anetwork.channel.statist;

import java.io.Serializable;

/** Figures of one finished request. */
public class StatisticData implements Serializable {
    public String url;
    public int resultCode;
    /** Milliseconds from sending to the end of the body. */
    public long totalTime;
}
