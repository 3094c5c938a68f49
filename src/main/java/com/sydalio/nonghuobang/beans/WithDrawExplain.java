package com.sydalio.nonghuobang.beans;

/**
 * Reply of an endpoint that nothing in the app calls yet; it carries no fields the app reads.
 */
public class WithDrawExplain {
}
