/*
 * Drives MainActivity under Robolectric the way the Unity game would, then checks two outputs. One
 * is the intents it hands to Matrix. The other is the messages it sends back through
 * UnityPlayer.UnitySendMessage, which land in the log under the UnitySendMessage tag.
 * Matrix.answer replays data into the last callback Matrix was given, so a test must open a page
 * before it answers it. Many checks idle the main looper first so that anything the activity
 * posted has run.
 */
package com.evdavio.mojie.qihoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A product id the activity knows; the tests expect its title and description to come back as
     * 100钻石.
     */
    private static final String P100 = "104405-20120906-175548321-47";
    /**
     * A successful login answer: errno 0 with an auth code that the game should get back as
     * SessionID.
     */
    private static final String LOGIN_OK = "{\"errno\":0,\"data\":{\"code\":\"c0de\"}}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Matrix keeps its state in statics that outlive each test, so the flag is cleared before
        // a fresh activity is built. setup() carries that activity through create, start and
        // resume.
        Matrix.initialized = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** What NtModule received, each as "<method> <message>". */
    private static List<String> sent() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnitySendMessage")) {
            // Each log line reads "NtModule.<method> <message>", so cutting the "NtModule." prefix
            // leaves, for example, "OnLogin {...}".
            out.add(item.msg.substring("NtModule.".length()));
        }
        return out;
    }

    private static JSONObject lastSent(String method) throws Exception {
        List<String> s = sent();
        // Takes the newest message. An empty log throws here instead of failing an assertion.
        String last = s.get(s.size() - 1);
        assertTrue(last, last.startsWith(method + " "));
        // The method name and one space are cut off, and the rest must parse as a JSON object, so
        // "OnPay {\"error_code\":0}" yields {"error_code":0}.
        return new JSONObject(last.substring(method.length() + 1));
    }

    private Intent startedPage(int functionCode) {
        // Idling first lets a posted start run. getNextStartedActivity then consumes that intent,
        // so a later call sees only the next one.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        // A missing function_code reads as -1 and fails the check.
        assertEquals(functionCode, intent.getIntExtra("function_code", -1));
        return intent;
    }

    private void startUp() {
        activity.applicationStartup("{\"DebugMode\":false}");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void activityIsUnitysPlayerAndEndsTheSdkOnDestroy() {
        assertSame(activity, UnityPlayer.currentActivity);
        // The flag is set by hand so that only destroying the activity, which leads to
        // Matrix.destroy, can clear it again.
        Matrix.initialized = true;
        controller.destroy();
        assertFalse(Matrix.initialized);
    }

    @Test
    public void startupInitsTheSdkAndTellsTheGame() {
        startUp();
        assertTrue(Matrix.initialized);
        // The loaded notice carries an empty message, hence the trailing space.
        assertEquals(List.of("OnNtApplicationLoaded "), sent());
    }

    @Test
    public void startupWithoutDebugModeSendsNothing() {
        // Without a DebugMode key the startup neither starts the SDK nor tells the game.
        activity.applicationStartup("{}");
        ShadowLooper.idleMainLooper();
        assertFalse(Matrix.initialized);
        assertTrue(sent().isEmpty());
    }

    @Test
    public void loginOpensTheLoginPageAndAnswersTheCallback() throws Exception {
        activity.authLogin("", "OnLogin");
        Intent page = startedPage(1);
        assertTrue(page.getBooleanExtra("screen_orientation", false));
        assertTrue(page.getBooleanExtra("login_bg_transparent", false));
        assertEquals("code", page.getStringExtra("response_type"));

        // Both answers reach the same OnLogin callback because Matrix keeps it until another page
        // replaces it. The success here carries the code as SessionID, and the username is a fixed
        // value that LOGIN_OK does not contain.
        Matrix.answer(LOGIN_OK);
        JSONObject answer = lastSent("OnLogin");
        assertEquals("", answer.getString("Error"));
        assertEquals("360用户", answer.getString("Username"));
        assertEquals("c0de", answer.getString("SessionID"));

        // Any non-zero errno turns into "Login Failed" with an empty SessionID.
        Matrix.answer("{\"errno\":4010201}");
        answer = lastSent("OnLogin");
        assertEquals("Login Failed", answer.getString("Error"));
        assertEquals("", answer.getString("SessionID"));
    }

    @Test
    public void switchAccountOpensTheSwitchPage() throws Exception {
        activity.authSwitchAccount("", "OnSwitch");
        // Page 14 opens, and its answer goes to the callback named in this call.
        startedPage(14);
        Matrix.answer(LOGIN_OK);
        assertEquals("c0de", lastSent("OnSwitch").getString("SessionID"));
    }

    @Test
    public void enterPlatformFailsTheLoginThenSwitches() throws Exception {
        activity.authLogin("", "OnLogin");
        startedPage(1);
        activity.authEnterPlatform();
        // The pending login is failed at once on "_OnLogin". The switch page then opens, and its
        // answer lands on the original OnLogin callback.
        assertEquals("Login Failed", lastSent("_OnLogin").getString("Error"));
        startedPage(14);
        Matrix.answer(LOGIN_OK);
        assertEquals("c0de", lastSent("OnLogin").getString("SessionID"));
    }

    @Test
    public void forumOpensTheSwitchPageAndAnswersNoOneBeforeALogin() {
        activity.authEnterAppBBS();
        startedPage(14);
        // No login was asked for, so the answer reaches no callback and nothing is sent.
        Matrix.answer(LOGIN_OK);
        assertTrue(sent().isEmpty());
    }

    @Test
    public void loginStateAnswersAsWritten() {
        // These hold even though no login has happened.
        assertTrue(activity.authIsLogined());
        assertFalse(activity.authIsGuest());
        assertEquals("360用户", activity.authGetNickname());
    }

    @Test
    public void antiAddictionLogsTheStatusOrToastsTheError() {
        activity.setChenMI("42", "tok");
        ShadowLooper.idleMainLooper();
        // The anti-addiction query goes through Matrix.execute, which records the intent but
        // starts no page. So nothing is started, and the request is read from Matrix.lastIntent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(11, Matrix.lastIntent.getIntExtra("function_code", -1));
        assertEquals("tok", Matrix.lastIntent.getStringExtra("access_token"));
        assertEquals("42", Matrix.lastIntent.getStringExtra("qihoo_user_id"));

        Matrix.answer("{\"error_code\":0,\"content\":{\"ret\":[{\"status\":2}]}}");
        // With error_code 0, the status of the first ret entry is logged as "status = 2"; the log
        // tag is not checked.
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= "status = 2".equals(item.msg);
        }
        assertTrue(logged);

        // A non-zero error_code shows error_msg as a toast.
        Matrix.answer("{\"error_code\":4009911,\"error_msg\":\"token expired\"}");
        assertEquals("token expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productInfoGivesKnownProductsTheirPrice() throws Exception {
        startUp();
        // The unknown id is dropped, so only one of the two entries comes back.
        activity.iapGetProductInfo("{\"data\":[{\"ProductID\":\"" + P100 + "\",\"Price\":12},"
                + "{\"ProductID\":\"unknown\",\"Price\":1}]}", "OnInfo");
        JSONArray products = lastSent("OnInfo").getJSONArray("Products");
        assertEquals(1, products.length());
        JSONObject p = products.getJSONObject(0);
        assertEquals(P100, p.getString("ProductID"));
        assertEquals("100钻石", p.getString("Title"));
        // The price is echoed both as a number and with a unit, so 12 becomes 12.0 and "12.0元".
        assertEquals(12.0, p.getDouble("Price"), 0);
        assertEquals("12.0元", p.getString("PriceWithUnit"));
        assertEquals("100钻石", p.getString("Description"));
    }

    @Test
    public void buyOpensThePayPageAndHandsItsAnswerToTheGame() throws Exception {
        startUp();
        // The buy relies on this earlier product info. A Price of 12 has to come out on the pay
        // page as amount "1200".
        activity.iapGetProductInfo("{\"data\":[{\"ProductID\":\"" + P100 + "\",\"Price\":12}]}", "OnInfo");
        assertTrue(activity.iapBuyProduct(P100, "order-7", "42", "tok", "OnPay"));
        Intent page = startedPage(2);
        assertEquals("1200", page.getStringExtra("amount"));
        assertEquals("1000", page.getStringExtra("rate"));
        assertEquals("100钻石", page.getStringExtra("product_name"));
        assertEquals(P100, page.getStringExtra("product_id"));
        assertEquals("order-7", page.getStringExtra("app_order_id"));
        assertEquals("tok", page.getStringExtra("access_token"));
        assertEquals("42", page.getStringExtra("qihoo_user_id"));
        // These four values are read from MainActivity's static fields, not from the call.
        assertEquals(MainActivity.notifyuri, page.getStringExtra("notify_uri"));
        assertEquals(MainActivity.appname, page.getStringExtra("app_name"));
        assertEquals(MainActivity.appUserName, page.getStringExtra("app_user_name"));
        assertEquals(MainActivity.appuserid, page.getStringExtra("app_user_id"));

        Matrix.answer("{\"error_code\":0}");
        // The pay page's answer reaches OnPay with its fields kept.
        assertEquals(0, lastSent("OnPay").getInt("error_code"));

        // An unknown product still returns true, but no page is opened.
        assertTrue(activity.iapBuyProduct("unknown", "order-8", "42", "tok", "OnPay"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void quitAsksAndOpensTheQuitPage() {
        // Page 9 opens together with a confirm dialog; pressing the negative button only dismisses
        // the dialog.
        activity.exitDialog();
        startedPage(9);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确认退出吗？", shadowOf(dialog).getTitle().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noNetworkShowsTheExitDialog() {
        activity.noNetAndExit();
        assertNoNetworkDialog();
    }

    /**
     * Shared with the Wi-Fi test, whose last step must end in the same dialog.
     */
    private static void assertNoNetworkDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("您当前没有使用网络,点击确定后退出。", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void setAwakeKeepsTheScreenOn() {
        // The flag only shows up after idling, since the check runs after the looper has drained.
        activity.setAwake();
        ShadowLooper.idleMainLooper();
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    private void network(int type, String typeName) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        // A null typeName leaves no active network at all. Otherwise a connected NetworkInfo of
        // the given type is built, and its type name is set by reflection because newInstance
        // takes none.
        if (typeName != null) {
            info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                    NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(info, "mTypeName", typeName);
        }
        shadowOf(cm).setActiveNetworkInfo(info);
        // The method's return value is ignored; only the toast or dialog it leaves behind is
        // checked.
        activity.isWifiActive();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void wifiCheckWarnsOffWifiAndExitsWithoutNetwork() {
        // Toasts and dialogs persist from one call to the next, so the steps must run in this
        // order. Wi-Fi leaves nothing, mobile adds the warning toast, and no network brings up the
        // exit dialog.
        network(ConnectivityManager.TYPE_WIFI, "WIFI");
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowAlertDialog.getLatestDialog());

        network(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        assertEquals("提示：您当前没有使用Wifi,资源下载会造成大量流量。", ShadowToast.getTextOfLatestToast());

        network(ConnectivityManager.TYPE_MOBILE, null);
        assertNoNetworkDialog();
    }
}
