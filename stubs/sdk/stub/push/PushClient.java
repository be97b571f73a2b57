/*
 * Stand-in for a push service (the push service can't be had here): registers the device for a
 * token and binds or unbinds an account, keeping both itself and answering through a callback.
 * Names are this project's own.
 */
package stub.push;

import android.content.Context;

import java.util.UUID;

public class PushClient {

    private String token;

    private String account;

    public void register(Context context, PushCallback callback) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(token);
    }

    public String getToken() {
        return token;
    }

    public void bindAccount(String account, PushCallback callback) {
        if (token == null) {
            callback.onFailure("device is not registered");
        } else if (account == null || account.isEmpty()) {
            callback.onFailure("account is empty");
        } else {
            this.account = account;
            callback.onSuccess(account);
        }
    }

    public void unbindAccount(String account, PushCallback callback) {
        if (account != null && account.equals(this.account)) {
            this.account = null;
        }
        callback.onSuccess(account);
    }
}
