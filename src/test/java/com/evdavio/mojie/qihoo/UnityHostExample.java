package com.evdavio.mojie.qihoo;

import com.qihoopay.insdk.matrix.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The start: does the Unity host's part, as the game's C# side calls the plug-in, and prints what NtModule received. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        MainActivity plugin = Robolectric.buildActivity(MainActivity.class).setup().get();
        plugin.applicationStartup("{\"DebugMode\":true}");
        ShadowLooper.idleMainLooper();
        plugin.iapGetProductInfo("{\"data\":[{\"ProductID\":\"104405-20120919-004601444-70\",\"Price\":30}]}", "OnProductInfo");
        plugin.authLogin("{}", "OnLogin");
        ShadowLooper.idleMainLooper();
        Matrix.answer("{\"errno\":0,\"data\":{\"code\":\"example-auth-code\"}}"); // the user signs in on the 360 page
        plugin.iapBuyProduct("104405-20120919-004601444-70", "order-1", "10001", "example-token", "OnBuy");
        ShadowLooper.idleMainLooper();
        System.out.println("360 pay page opened with amount " + Matrix.lastIntent.getStringExtra("amount")
                + " fen for " + Matrix.lastIntent.getStringExtra("product_name"));
        Matrix.answer("{\"error_code\":0,\"data\":{\"pay_status\":1}}"); // the user pays on the 360 page
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnitySendMessage")) {
            System.out.println(item.msg);
        }
    }
}
