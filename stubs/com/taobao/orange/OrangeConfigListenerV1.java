// Stand-in for Orange's config listener (not served); do__4 = onConfigUpdate(namespace,
// isFromLocal).
package com.taobao.orange;

public interface OrangeConfigListenerV1 {
    void do__4(String namespace, boolean isFromLocal);
}
