/*
 * Groups the callback interfaces for response headers, data notices, a finished parcelable body
 * stream and redirects; each extends the empty Token interface, so any of them fits where a Token
 * is asked for.
 */
package anetwork.channel;

import anetwork.channel.aidl.ParcelableInputStream;

import java.util.List;
import java.util.Map;

/**
 * Various callback interfaces
 *
 */
public class Callbacks {

	/**
	 * A callback that receives the response metadata.
	 *
	 */
	public interface ResponseListener extends Token{

		void onHeaders(NetworkModels.ResponseMeta response, Object context);
	}

	public interface ReceiveListener extends Token{

		void onData(NetworkModels.RequestMeta request, Object reserved);
	}

	public interface CallbackListener extends Token{

		void onFinish(ParcelableInputStream body, Object opaque);
	}

	public interface RedirectListener extends Token{

		boolean onRedirect(int code, Map<String,List<String>> headers, Object response);
	}
}
