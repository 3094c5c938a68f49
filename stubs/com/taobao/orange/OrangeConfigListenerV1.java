// Stand-in for Orange's config listener (not served).
package com.taobao.orange;

public interface OrangeConfigListenerV1 {
    void onConfigUpdate(String namespace, boolean isFromLocal);
}
