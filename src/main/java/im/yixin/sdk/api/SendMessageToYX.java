/*
 * Request and response pair for sending a message, both reporting type 1 and round-tripping
 * through Bundles. The request flattens its message into the same bundle as the base fields and
 * adds a scene: session (0) or timeline (1). The response carries only base-response fields. The
 * Bundle constructors fill each object by calling the overridden fromBundle.
 */
package im.yixin.sdk.api;

import android.os.Bundle;

public class SendMessageToYX {

    public static class SendMessageReq extends BaseRequest {
        public static final int SCENE_SESSION = 0;
        public static final int SCENE_TIMELINE = 1;
        public YXMessage message;
        public int scene;

        public SendMessageReq(Bundle data) {
            fromBundle(data);
        }

        public SendMessageReq() {
        }

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            Bundle msgBundle = YXMessage.Builder.toBundle(message);
            // putAll merges the message keys into the same flat bundle, so they share one key
            // space with the base and scene keys.
            bundle.putAll(msgBundle);
            bundle.putInt("_yxapi_sendmessagetoyx_req_scene", scene);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            message = YXMessage.Builder.fromBundle(bundle);
            // A missing scene key reads as 0, which is SCENE_SESSION.
            scene = bundle.getInt("_yxapi_sendmessagetoyx_req_scene");
        }

        @Override
        public final boolean checkArgs() {
            // Valid only when a message exists and passes its own verifyData check.
            return message != null && message.verifyData();
        }
    }

    public static class SendMessageResp extends BaseResp {
        public SendMessageResp(Bundle bundle) {
            fromBundle(bundle);
        }

        public SendMessageResp() {
        }

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
        }

        @Override
        public final boolean checkArgs() {
            // The response has no fields of its own to validate.
            return true;
        }
    }
}
