package anet.channel.statist;

/** Timings of one request. */
public class RequestStatistic {
    /** Server-side response time from the "s-rt" header, in milliseconds. */
    public long serverRt;
}
