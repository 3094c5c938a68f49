/*
 * Holds the custom permission string used for JPush message delivery.
 */
package com.sydalio.nonghuobang;

public final class PermissionNames {
  public static final class JPushPermission {
    public static final String JPUSH_MESSAGE_PERMISSION = "com.sydalio.nonghuobang.permission.JPUSH_MESSAGE";
  }
}
