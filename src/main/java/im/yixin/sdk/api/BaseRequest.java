/*
 * Base for requests that serialize into a Bundle as the subclass's type code plus a transaction
 * string.
 */
package im.yixin.sdk.api;

import android.os.Bundle;

public abstract class BaseRequest {
    public String transaction;

    public abstract boolean checkArgs();

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_yxapi_command_type", getType());
        bundle.putString("_yxapi_basereq_transaction", transaction);
    }

    /**
     * Only the transaction is restored here; the command type comes from the subclass's getType.
     */
    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString("_yxapi_basereq_transaction");
    }
}
