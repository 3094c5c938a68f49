/*
 * Plain holder for one IP entry, linked to its host by hostId, with the ttl kept as a string.
 */
package com.alibaba.sdk.android.httpdns.core;

public class IpRecord {
    public long id;
    public long hostId;
    public String ip;
    public String ttl;

    @Override
    public String toString() {
        // Produces "[IpRecord] id:..|host_id:..|ip:..|ttl:..|", with a pipe after every field.
        StringBuilder sb = new StringBuilder(128);
        sb.append("[IpRecord] ");
        sb.append("id:").append(id).append("|");
        sb.append("host_id:").append(hostId).append("|");
        sb.append("ip:").append(ip).append("|");
        sb.append("ttl:").append(ttl).append("|");
        return sb.toString();
    }
}
