// Stand-in for tnet's stream callback Spdycb (not served), under the names the code uses: do__7 =
// spdyOnStreamResponse, do__6 = spdyStreamCloseCallback, do__5 = spdyDataChunkRecvCB, do__19 /
// if__3 = spdyDataRecvCallback / spdyDataSendCallback, a_ = spdyRequestRecvCallback.
package org.android.spdy;

import java.util.List;
import java.util.Map;

public interface class_ {
    void do__7(SpdySession session, long streamId, Map<String, List<String>> headers, Object streamUserData);

    void do__6(SpdySession session, long streamId, int statusCode, Object streamUserData, super_ superviseData);

    void do__5(SpdySession session, boolean fin, long streamId, else_ data, Object streamUserData);

    void do__19(SpdySession session, boolean fin, long streamId, int length, Object streamUserData);

    void if__3(SpdySession session, boolean fin, long streamId, int length, Object streamUserData);

    void a_(SpdySession session, long streamId, Object streamUserData);
}
