/*
 * Runs the channel flows end to end against a local GameServer and the DCPlatform test double. It
 * then checks the JSON messages the activity received, counted or read by their code. It also
 * checks MelraRiaProxy's params and the values DCPlatform recorded.
 */
package com.melraria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;

import com.dc.sdk.PayParams;
import com.dc.sdk.platform.DCPlatform;
import com.gztfgame.sdk.model.TFAppInfo;
import com.melraria.core.MelraRiaProxy;
import com.melraria.core.data.MelraRiaParams;
import com.melraria.helper.MelraRiaHelper;
import com.melraria.server.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 3 to 9: the channel's sign-in, game-server login, pay, role data, logout, real-name info, exit. */
public class ChannelJobsTest extends JobTest {

    private GameServer server;

    /**
     * Every test binds the same DEFAULT_PORT, so each gets a fresh server here, and stopServer
     * releases the port for the next test.
     */
    @Before
    public void startServer() throws Exception {
        server = new GameServer(GameServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * optInt gives 0 when code is missing, so count(0) would also count messages that have no
     * code.
     */
    private int count(int code) {
        int n = 0;
        for (JSONObject message : activity.messages) {
            if (message.optInt("code") == code) {
                n++;
            }
        }
        return n;
    }

    /**
     * login() also asserts exactly one code-13 message, so tests built on it start from that
     * count.
     */
    private void login() {
        helper().login();
        idle();
        assertEquals(1, count(13));
    }

    @Test
    public void loginReachesTheGameAndKeepsTheChannelIds() {
        launch();
        login();
        MelraRiaParams params = MelraRiaProxy.getSdkParams();
        assertEquals("2001", params.getLyGameId());
        assertEquals("dachen", params.getLyChannelId());
        assertEquals("3001", params.getLyGameChannelId());
    }

    @Test
    public void failedChannelOrAggregatorLoginReachesTheGame() {
        launch();
        // With no user id the sign-in fails and a code-5 message arrives. The second attempt has
        // an id but an empty sign and adds another, and neither attempt yields code 13.
        DCPlatform.getInstance().userId = null;
        helper().login();
        idle();
        assertEquals(1, count(5));
        DCPlatform.getInstance().userId = "dc10001";
        DCPlatform.getInstance().sign = "";
        helper().login();
        idle();
        assertEquals(2, count(5));
        assertEquals(0, count(13));
    }

    @Test
    public void loginBeforeInitWaitsForInit() {
        // login is called before launch and never repeated, so the single code-13 message shows
        // the request was held until init finished.
        MelraRiaHelper.getInstance().login();
        launch();
        assertEquals(1, count(13));
    }

    @Test
    public void cpLoginSendsTheAccountWithChannelAndDevice() throws Exception {
        // ANDROID_ID is set before launch so the device field read from it is known.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        launch();
        login();
        helper().cpLogin();
        // The code-4 message is read without idle, so it is present as soon as cpLogin returns.
        JSONObject data = activity.last(4).getJSONObject("data");
        assertTrue(data.getString("account").startsWith("u7_"));
        assertEquals(7, data.getInt("channel"));
        assertEquals("device-42", data.getString("device"));
        assertEquals("2001", data.getString("ly_game_id"));
        assertEquals("dachen", data.getString("ly_channel_id"));
        assertEquals("3001", data.getString("ly_game_channel_id"));
        assertEquals(Build.VERSION.RELEASE, data.getString("version"));
        assertEquals(data.getString("account"), MelraRiaProxy.getSdkParams().getAccount());
    }

    @Test
    public void cpLoginRefusedOrUnreachableDropsTheToken() {
        launch();
        // This sets an empty token value. The first cpLogin then produces a code-14 message, and a
        // second one, after idle, raises the code-13 count to two.
        MelraRiaProxy.onResultToken("&token=");
        idle();
        helper().cpLogin();
        assertNotNull(activity.last(14));
        helper().cpLogin();
        idle();
        assertEquals(2, count(13));

        // With the server gone, cpLogin adds a third code-13 message, and no code-4 message has
        // been recorded at any point.
        server.stop();
        helper().cpLogin();
        idle();
        assertEquals(3, count(13));
        assertNull(activity.last(4));
    }

    /**
     * money is in whole units: 12 becomes a price of 1200 and an extend field of amount=12.0.
     */
    private static final String ORDER = "{\"money\":12,\"roleId\":\"r9\",\"roleName\":\"hero\",\"serverId\":\"5\","
            + "\"serverName\":\"S5\",\"productName\":\"Gem\",\"waresid\":\"w1\"}";

    @Test
    public void payTakesTheOrderFromTheServerThenThePlatformCharges() {
        launch();
        helper().pay(ORDER);
        idle();
        PayParams pay = DCPlatform.getInstance().getLastPay();
        assertEquals(1200, pay.getPrice());
        // The order id is CP_APPID, an underscore, a number and _2.
        assertTrue(pay.getCpOrderId().matches(TFAppInfo.CP_APPID + "_\\d+_2"));
        assertEquals("r9", pay.getRoleId());
        assertEquals("5", pay.getServerId());
        assertEquals("amount=12.0#produceName=Gem", server.lastOrder.get("extend"));
        // The platform starts unpaid, so the first pay is logged under TFSDK as a failure. The
        // second pay, after setPaid(true), is logged as a success.
        assertTrue(ShadowLog.getLogsForTag("TFSDK").stream().anyMatch(l -> l.msg.equals("sdk返回支付失败")));

        DCPlatform.getInstance().setPaid(true);
        helper().pay(ORDER);
        idle();
        assertTrue(ShadowLog.getLogsForTag("TFSDK").stream().anyMatch(l -> l.msg.equals("sdk返回支付成功")));
    }

    @Test
    public void payRefusedByTheServerStartsNoPay() {
        launch();
        // An empty roleId makes the server refuse the order, so DCPlatform never records a pay.
        helper().pay(ORDER.replace("\"r9\"", "\"\""));
        idle();
        assertNull(DCPlatform.getInstance().getLastPay());
    }

    @Test
    public void roleDataReachesTheChannelSdk() {
        launch();
        String role = "{\"roleId\":\"r9\",\"roleName\":\"hero\",\"roleLevel\":3,\"serverId\":5,\"serverIp\":\"1.1.1.1\","
                + "\"serverPort\":80,\"serverName\":\"S5\",\"money\":10,\"roleVip\":\"2\",\"roleGuild\":\"g\","
                + "\"createTime\":\"1700000000\",\"upLevelTime\":\"1700000100\"}";
        // Each pair is an event code and the data type DCPlatform records for it: 3001 gives 1,
        // 3002 gives 2 and 3003 gives 4.
        int[][] events = {{3001, 1}, {3002, 2}, {3003, 4}};
        for (int[] event : events) {
            helper().doEventData(event[0], role);
            idle();
            assertEquals(event[1], DCPlatform.getInstance().getLastExtraData().getDataType());
            assertEquals("r9", DCPlatform.getInstance().getLastExtraData().getRoleID());
        }
    }

    @Test
    public void switchAccountAndLogoutClearTheToken() {
        launch();
        login();
        helper().switchAccount();
        idle();
        // Switching account reports code 11 with state 1. The next cpLogin adds a code-13 message,
        // as does the one after logout.
        assertEquals(1, activity.last(11).optJSONObject("data").optInt("state"));
        helper().cpLogin();
        idle();
        assertEquals(2, count(13));

        helper().logout();
        idle();
        assertEquals(2, count(11));
        helper().cpLogin();
        idle();
        assertEquals(3, count(13));
    }

    @Test
    public void antiAddictionInfoComesFromTheSignedInUser() throws Exception {
        launch();
        login();
        helper().extFunc(4004, "");
        idle();
        // data.msg is itself a JSON string, so it is parsed a second time.
        JSONObject msg = new JSONObject(activity.last(4004).getJSONObject("data").getString("msg"));
        assertEquals(1, msg.getInt("retCode"));
        // Adult status and the age of 24 come from the fake platform's default real-name info.
        assertEquals("true", msg.getJSONObject("data").getString("is_adult"));
        assertEquals("24", msg.getJSONObject("data").getString("age"));
    }

    @Test
    public void antiAddictionWithoutRealNameIsUnknown() throws Exception {
        launch();
        // An empty realNameInfo, set before login, yields retCode 3.
        DCPlatform.getInstance().realNameInfo = "";
        login();
        helper().extFunc(4004, "");
        idle();
        JSONObject msg = new JSONObject(activity.last(4004).getJSONObject("data").getString("msg"));
        assertEquals(3, msg.getInt("retCode"));
    }

    @Test
    public void backKeyShowsTheExitDialogAndContinueKeepsTheGame() {
        launch();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button closes the dialog without finishing the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
