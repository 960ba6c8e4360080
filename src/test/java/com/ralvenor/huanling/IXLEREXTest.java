/*
 * Drives the game end to end under Robolectric. Each test starts the app the way the launcher
 * would, calls IXLEREX as the game does, and reads the outcome from the newest log line under the
 * Game, TZ, BDGameSDK, GDTAction or AppLog tag. BDGameSDK answers from static state (paid, the
 * signed-in uid and the saved listeners), and that state is how a test picks a case or plays a
 * channel event.
 */
package com.ralvenor.huanling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.cid.DeviceId;
import com.ixlerex.tzchannellibrary.main.IXLEREX;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Each call that the game makes, from the launched app through IXLEREX to the stand-ins and back. */
@RunWith(RobolectricTestRunner.class)
public class IXLEREXTest {

    /**
     * One order in the form the game passes it to pay: 600 cents and extInfo ext1. The paid test
     * expects these values back in the report and in PaySuccess.
     */
    private static final String ORDER =
            "{\"cooperatorOrderSerial\":\"o1\",\"productName\":\"60元宝\",\"totalPriceCent\":600,\"extInfo\":\"ext1\",\"uid\":\"u1\"}";

    /**
     * paid is static and lasts from one test to the next in the same run, so it is set back to
     * unpaid after each test.
     */
    @After
    public void unpaid() {
        BDGameSDK.paid = false;
    }

    private static String log(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }

    private static String last(String tag) {
        // split drops trailing empty strings, so the last element is the final message. With no
        // messages at all, the result is the empty string.
        String[] lines = log(tag).split("\n");
        return lines[lines.length - 1];
    }

    /**
     * Builds the exact line that MainActivity.LoginSuccess writes for the account signed in now,
     * and fails first if nobody is signed in.
     */
    private static String signedIn() {
        assertNotNull(BDGameSDK.getLoginUid());
        return "LoginSuccess " + BDGameSDK.getLoginUid() + " " + BDGameSDK.getLoginAccessToken();
    }

    private static JSONObject lastReport() throws Exception {
        // Expects the newest BDGameSDK line to read "dataReport {json}" and parses the part after
        // that prefix.
        return new JSONObject(last("BDGameSDK").substring("dataReport ".length()));
    }

    @Test
    public void initHandsManifestIdsAndConfigToTrackerAndSdk() throws Exception {
        Launch.launch();
        assertTrue(log("GDTAction").contains("init 1110957055 5f2a1c7e9b04d3a86e1f0c2b7d9a4e63 7055\n"));
        assertTrue(log("BDGameSDK").contains("init appId=27155062 appKey=Kd93hTqX0vLmP2sYwA7eRb14\n"));
        assertTrue(log("TZ").contains("初始化 成功"));
    }

    @Test
    public void loginGivesTheGameTheSignedInAccount() throws Exception {
        Launch.launch();
        assertEquals(signedIn(), last("Game"));
    }

    @Test
    public void loginBeforeInitIsRefused() {
        // The activity is only built, not created, so its onCreate and sdkInit never run. Each
        // test also gets its own application, so an init that an earlier test left in BDGameSDK's
        // static field does not match this one.
        IXLEREX.getInstance().setListener(Robolectric.buildActivity(MainActivity.class).get());
        IXLEREX.getInstance().Login(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals("LoginFail not initialised -10", last("Game"));
    }

    @Test
    public void logoutSignsOutThenLogsInAgain() throws Exception {
        Activity game = Launch.launch().get();
        String first = BDGameSDK.getLoginUid();
        IXLEREX.getInstance().LogOut(game);
        assertTrue(log("BDGameSDK").contains("logout uid=" + first + "\n"));
        // Logout leads to a new login, which is expected to bring a fresh random uid.
        assertNotEquals(first, BDGameSDK.getLoginUid());
        assertEquals(signedIn(), last("Game"));
    }

    @Test
    public void exitAsksAndOnlyYesFinishesTheGame() throws Exception {
        Activity game = Launch.launch().get();
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog delivers its button callbacks through the main looper, so the queue is run
        // before the activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void channelEventsReachTheGame() throws Exception {
        Activity game = Launch.launch().get();
        // A login whose result goes nowhere changes the uid without telling the game. The match
        // below therefore proves that the account-change event passed the new account on.
        BDGameSDK.login(game, (code, desc, none) -> { });
        BDGameSDK.changeAccountListener.onResponse(0, "", null);
        assertEquals(signedIn(), last("Game"));
        String switched = BDGameSDK.getLoginUid();
        // An invalid session is expected to lead to a fresh login with another uid.
        BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
        assertNotEquals(switched, BDGameSDK.getLoginUid());
        assertEquals(signedIn(), last("Game"));
        // Code 1 from the anti-addiction listener is expected to end in a forceCloseDialog call.
        BDGameSDK.antiAddictionListener.onResponse(1, "", 0L);
        assertEquals("forceCloseDialog", last("BDGameSDK"));
    }

    @Test
    public void unpaidOrderTellsTheGamePayFail() throws Exception {
        IXLEREX.getInstance().pay(Launch.launch().get(), ORDER);
        // BDGameSDK answers -20 with "unpaid", yet the game is expected to see an empty message
        // and code 1005, and no purchase report is made.
        assertEquals("PayFail  1005", last("Game"));
        assertFalse(log("BDGameSDK").contains("dataReport"));
    }

    @Test
    public void paidOrderReportsThePurchase() throws Exception {
        BDGameSDK.paid = true;
        IXLEREX.getInstance().pay(Launch.launch().get(), ORDER);
        JSONObject report = lastReport();
        // Type, name and price come from ORDER, and 600 cents reaches the report as price 600 with
        // no conversion.
        assertEquals("4 60元宝 600", report.getString("type") + " " + report.getString("goods_name") + " " + report.getInt("price"));
        assertTrue(report.has("create_time"));
        assertEquals("onPurchase 60元宝 1 600 CNY true", last("GDTAction"));
        assertEquals("PaySuccess ext1", last("Game"));
    }

    @Test
    public void userDataSendsRegisterOrLoginReport() throws Exception {
        Activity game = Launch.launch().get();
        // create_role_time 1600000000 is in seconds. Multiplied by 1000 it gives the milliseconds
        // formatted here in the default zone, and the report must match that text.
        String roleTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1600000000000L));
        IXLEREX.getInstance().reportUserData(game, "{\"is_reg\":1,\"role_id\":\"r9\",\"create_role_time\":1600000000}");
        JSONObject report = lastReport();
        assertEquals("3 " + roleTime + " r9 " + BDGameSDK.getLoginUid() + " " + DeviceId.getTrustChainCUID(game) + " local",
                report.getString("type") + " " + report.getString("create_time") + " " + report.getString("game_role_id")
                        + " " + report.getString("account_id") + " " + report.getString("cuid") + " " + report.getString("channel"));
        assertEquals("logAction REGISTER", last("GDTAction"));

        IXLEREX.getInstance().reportUserData(game, "{\"is_reg\":0,\"create_role_time\":1600000000}");
        report = lastReport();
        assertEquals("1", report.getString("type"));
        assertNotEquals(roleTime, report.getString("create_time"));
    }

    @Test
    public void goodsReachTheGame() throws Exception {
        Launch.launch();
        assertTrue(IXLEREX.getInstance().goodsLssue("gem x10"));
        assertEquals("goodsLssue gem x10", last("Game"));
    }

    @Test
    public void resumeAndPauseReachSdkAndTrackers() throws Exception {
        // setup() has already resumed the activity, so pause adds just one onPause to each log.
        Launch.launch().pause();
        assertEquals("logAction START_APP", last("GDTAction"));
        assertTrue(log("BDGameSDK").endsWith("onResume\nonPause\n"));
        assertEquals("onResume\nonPause\n", log("AppLog"));
    }
}
