package anet.channel.connect;

import java.util.List;
import java.util.Map;

import org.android.spdy.SpdySession;
import org.android.spdy.class_;
import org.android.spdy.else_;
import org.android.spdy.super_;

/**
 * Every class_ callback here has an empty body, so any event delivered to this object is dropped
 * without recording state or reacting.
 */
public class EmptySpdyCallback implements class_ {
	@Override
	public void do__7(SpdySession spdySession, long l, Map<String,List<String>> stringListMap, Object o){

	}

	@Override
	public void do__6(SpdySession spdySession, long l, int i, Object o, super_ SuperVar){

	}

	@Override
	public void do__5(SpdySession spdySession, boolean b, long l, else_ elseVar, Object o){

	}

	@Override
	public void do__19(SpdySession spdySession, boolean b, long l, int i, Object o){

	}

	@Override
	public void if__3(SpdySession spdySession, boolean b, long l, int i, Object o){

	}

	@Override
	public void a_(SpdySession spdySession, long l, Object o){

	}
}
