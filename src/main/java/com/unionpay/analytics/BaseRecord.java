/*
 * Abstract base record holding title, summary and detail text, and a level that stays -1 until
 * set.
 */
package com.unionpay.analytics;

abstract class BaseRecord 
{
    String title = null;
    String summary = null;
    String detail = null;
    int level = -1;
}
