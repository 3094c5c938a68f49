/*
 * Holds one static, mutable list of path strings that the whole process shares.
 */
package com.umeng.socialize.media;

import java.util.ArrayList;

public class SharedPathList {

    public static ArrayList<String> sharedPaths = new ArrayList<>();
}
