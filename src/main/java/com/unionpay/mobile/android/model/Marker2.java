/*
 * Declares an empty marker interface with no members; JsonStore implements it.
 */
package com.unionpay.mobile.android.model;

public abstract interface Marker2 {
}
