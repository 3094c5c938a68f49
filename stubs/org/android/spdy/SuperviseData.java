// Stand-in for tnet's SuperviseData (not served); only the type is used.
package org.android.spdy;

public class SuperviseData {
}
