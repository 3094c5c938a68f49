package org.android.spdy;

/** Stand-in for tnet's SpdyByteArray (not served); only the type is used. */
public class else_ {
}
