/*
 * Mutable result with a Bundle of params, a value, and a status starting at 0.
 */
package com.unionpay.analytics;

import android.os.Bundle;

final class ResultHolder 
{
    Bundle params = new Bundle();
    Object value = null;
    int status = 0;
}
