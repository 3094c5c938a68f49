/*
 * Defines the read accessors and the single content setter that a list entry implements; TextItem
 * is one implementation.
 */
package com.unionpay.mobile.android.model;

public abstract interface Item {
  public abstract String getText();

  public abstract void setContent(String paramString);

  public abstract int getType();

  public abstract String getDisplayText();

  public abstract String getExtra();

  public abstract int getLevel();
}
