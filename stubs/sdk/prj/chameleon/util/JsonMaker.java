/*
 * Stand-in for the channel framework's JSON helper (the real framework can't be had here).
 */
package prj.chameleon.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMaker {

    /**
     * The channel's login answer; uid and session_id are strings.
     */
    public static JSONObject makeLoginResponse(String uid, String name, String sessionId, String channel,
                                               boolean isGuest, String others) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", String.valueOf(uid));
            json.put("name", name);
            json.put("session_id", String.valueOf(sessionId));
            json.put("channel", channel);
            json.put("guest", isGuest);
            json.put("others", others);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
