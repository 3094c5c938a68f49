/*
 * Declares one boolean method and six string methods, none taking arguments.
 */
package com.taobao.accs;

public interface case_ {

    boolean byte__3();

    String do__4();

    String for__3();

    String if__3();

    String int__3();

    String new__3();

    String try__3();
}
