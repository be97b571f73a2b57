/*
 * Replaces the engine's message entry point so tests can see what the SDK layer sends to the game.
 * UnitySendMessage keeps only messages addressed to object XGame and method JavaCallBack, parsed
 * as JSON and held in arrival order. last(code) searches from the newest message backward.
 */
package com.melraria.jobs;

import com.melraria.activity.MmoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Stands in the Unity activity's place: keeps what the SDK layer sends to the game. */
public class UnityTestActivity extends MmoActivity {

    public final List<JSONObject> messages = new ArrayList<>();

    @Override
    public void UnitySendMessage(String gameObject, String method, String message) {
        if ("XGame".equals(gameObject) && "JavaCallBack".equals(method)) {
            try {
                messages.add(new JSONObject(message));
            } catch (JSONException e) {
                // A message that is not valid JSON fails the test immediately rather than being
                // dropped silently.
                throw new AssertionError(message, e);
            }
        }
    }

    /** The last message with this code, or null. */
    public JSONObject last(int code) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            // optInt gives 0 when "code" is missing, so last(0) also matches messages that have no
            // code.
            if (messages.get(i).optInt("code") == code) {
                return messages.get(i);
            }
        }
        return null;
    }
}
