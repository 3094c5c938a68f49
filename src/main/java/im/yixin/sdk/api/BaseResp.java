/*
 * Base for Yixin reply objects: toBundle writes the command type, transaction and error fields
 * under fixed keys and fromBundle reads the last three back, while subclasses supply the type and
 * the argument check.
 */
package im.yixin.sdk.api;

import android.os.Bundle;

/**
 * A reply from Yixin to a request of the same type, as carried in a bundle.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract boolean checkArgs();

    public abstract int getType();

    /**
     * Overrides must call super so the type, transaction and error keys are written.
     */
    public void toBundle(Bundle bundle) {
        bundle.putInt("_yxapi_command_type", getType());
        bundle.putString("_yxapi_baseresp_transaction", transaction);
        bundle.putInt("_yxapi_baseresp_errcode", errCode);
        bundle.putString("_yxapi_baseresp_errstr", errStr);
    }

    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString("_yxapi_baseresp_transaction");
        // A missing error-code key reads as 0.
        errCode = bundle.getInt("_yxapi_baseresp_errcode");
        errStr = bundle.getString("_yxapi_baseresp_errstr");
    }
}
