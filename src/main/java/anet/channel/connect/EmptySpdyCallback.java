/*
 * Implements the SPDY session callback interface with do-nothing handlers, so an instance can
 * stand wherever a Spdycb is required while response, data, send, request and close events go
 * unobserved.
 */
package anet.channel.connect;

import java.util.List;
import java.util.Map;

import org.android.spdy.SpdyByteArray;
import org.android.spdy.SpdySession;
import org.android.spdy.Spdycb;
import org.android.spdy.SuperviseData;

/**
 * Every Spdycb callback here has an empty body, so any event delivered to this object is dropped
 * without recording state or reacting.
 */
public class EmptySpdyCallback implements Spdycb {
	@Override
	public void spdyOnStreamResponse(SpdySession spdySession, long streamId, Map<String,List<String>> headers, Object streamUserData){

	}

	/**
	 * Close status and supervise data are discarded, so nothing here tracks stream completion.
	 */
	@Override
	public void spdyStreamCloseCallback(SpdySession spdySession, long streamId, int statusCode, Object streamUserData, SuperviseData superviseData){

	}

	/**
	 * Received chunks are neither buffered nor released, and the fin flag is ignored.
	 */
	@Override
	public void spdyDataChunkRecvCB(SpdySession spdySession, boolean fin, long streamId, SpdyByteArray data, Object streamUserData){

	}

	@Override
	public void spdyDataRecvCallback(SpdySession spdySession, boolean fin, long streamId, int length, Object streamUserData){

	}

	@Override
	public void spdyDataSendCallback(SpdySession spdySession, boolean fin, long streamId, int length, Object streamUserData){

	}

	@Override
	public void spdyRequestRecvCallback(SpdySession spdySession, long streamId, Object streamUserData){

	}
}
