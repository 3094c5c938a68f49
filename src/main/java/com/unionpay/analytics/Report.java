package com.unionpay.analytics;

/**
 * A finished record handed to the shared reporter.
 */
final class Report extends BaseRecord {
}
