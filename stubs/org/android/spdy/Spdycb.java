// Stand-in for tnet's stream callback Spdycb (not served).
package org.android.spdy;

import java.util.List;
import java.util.Map;

public interface Spdycb {
    void spdyOnStreamResponse(SpdySession session, long streamId, Map<String, List<String>> headers, Object streamUserData);

    void spdyStreamCloseCallback(SpdySession session, long streamId, int statusCode, Object streamUserData, SuperviseData superviseData);

    void spdyDataChunkRecvCB(SpdySession session, boolean fin, long streamId, SpdyByteArray data, Object streamUserData);

    void spdyDataRecvCallback(SpdySession session, boolean fin, long streamId, int length, Object streamUserData);

    void spdyDataSendCallback(SpdySession session, boolean fin, long streamId, int length, Object streamUserData);

    void spdyRequestRecvCallback(SpdySession session, long streamId, Object streamUserData);
}
