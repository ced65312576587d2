// Stand-in for the 360 game SDK's page activity (the SDK can't be had here): an empty Activity that the SDK's intents name.
package com.qihoopay.insdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
