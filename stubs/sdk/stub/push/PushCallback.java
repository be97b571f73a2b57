/*
 * Stand-in for a push service's callback (the push service can't be had here); names are this
 * project's own.
 */
package stub.push;

public interface PushCallback {

    void onSuccess(String data);

    void onFailure(String reason);
}
