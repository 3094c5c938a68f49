package org.android.spdy;

/** Stand-in for tnet's SuperviseData (not served); only the type is used. */
public class super_ {
}
