// Stand-in for tnet's SpdyByteArray (not served); only the type is used.
package org.android.spdy;

public class SpdyByteArray {
}
