package com.unionpay.analytics;

/**
 * Common type of the reporters the shared Event keeps.
 */
abstract class BaseReporter {
}
