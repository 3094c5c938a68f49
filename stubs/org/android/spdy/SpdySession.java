package org.android.spdy;

/** Stand-in for tnet's SpdySession (org.android.spdy, not served); only the type is used. */
public class SpdySession {
}
