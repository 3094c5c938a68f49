/*
 * Marker annotation with no members; without a retention declaration it defaults to class
 * retention.
 */
package com.unionpay.analytics;

public @interface Reportable {

}
