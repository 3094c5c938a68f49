// Stand-in for tnet's SpdySession (org.android.spdy, not served); only the type is used.
package org.android.spdy;

public class SpdySession {
}
