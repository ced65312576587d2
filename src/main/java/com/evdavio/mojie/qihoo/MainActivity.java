/*
 * Bridges a Unity game to the Matrix account and payment SDK. Unity calls public methods such as
 * applicationStartup, authLogin, iapGetProductInfo and iapBuyProduct; most of them move to the UI
 * thread, build a ContainerActivity intent whose function_code selects the SDK screen, and pass it
 * to Matrix. Results return through the IDispatcherCallback fields and are forwarded to the Unity
 * object "NtModule" with UnitySendMessage, under the method name Unity supplied.
 * applicationStartup must run first, because it creates the catalog that the product-info and
 * purchase calls read. Purchase details travel from iapBuyProduct to getPayIntent through static
 * fields, so they are set before the intent is built.
 */
package com.evdavio.mojie.qihoo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
    private final static String TAG = null;
	/**
	 * Catalog keyed by product ID; it stays null until the runnable posted by applicationStartup
	 * has run.
	 */
	private IapProducts mProducts;
	/**
	 * Unity method that receives login results; set by authLogin and authSwitchAccount and read by
	 * callback360 when the SDK answers, so while it is null handleLogined drops results.
	 */
	private String logincallback = null;
	/**
	 * Unity method that receives the raw payment result; each iapBuyProduct overwrites it.
	 */
	private String paycallback = null;

	public static final String appname = "九界之王";// 此处填写应用名称
	public static final String appuserid = "1888";// 此处填写应用的用户ID
	public static final String notifyuri = "http://203.0.113.10:9392/Payment360Android";

    /**
     * Price times 100 for the product being bought; static, so it is shared by every instance and
     * replaced on each purchase.
     */
    private static float Money;
    private static final String exchange = "1000";// 此处填写兑换比例

   	protected static final String RESPONSE_TYPE_CODE = "code";
    private static final String AUTH_CODE = "code";

	// 此处填写商品名称
	private static String productname = "";
	// 此处填写商品ID
	private static String productid = "";
	// 正式接入创建角色环节时此处写真实的角色名称
	public static String appUserName = "360用户";
	/**
	 * These static purchase fields are written by iapBuyProduct just before getPayIntent reads
	 * them through getQihooPay.
	 */
	private static String qihooUserId = "";
	private static String accessToken = "";
	private static String orderid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void applicationStartup(String jsonOption) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The catalog is rebuilt on every call, so prices changed by iapGetProductInfo
				// reset to these defaults.
				mProducts = new IapProducts();
				mProducts.addProduct("100钻石","100钻石", (float)10.0,"104405-20120906-175548321-47");
				mProducts.addProduct("300钻石","300钻石",(float)30.0,"104405-20120919-004601444-70");
				mProducts.addProduct("500钻石","500钻石", (float)50.0,"104405-20120919-004654664-64");
				mProducts.addProduct("1000钻石","1000钻石", (float)100.0,"104405-20120919-004748195-63");
				mProducts.addProduct("2000钻石","2000钻石", (float)200.0,"104405-20120919-004851821-66");
				mProducts.addProduct("5000钻石","5000钻石", (float)500.0,"104405-20120919-004935509-67");
				mProducts.addProduct("10000钻石","10000钻石", (float)1000.0,"104405-20120919-005023010-94");
				mProducts.addProduct("20000钻石","20000钻石", (float)2000.0,"104405-20120919-005329216-60");
				mProducts.addProduct("30000钻石","30000钻石", (float)3000.0,"104405-20120919-005435030-45");
				try {
	                JSONObject json = new JSONObject(jsonOption);
	                // The value is not kept. If DebugMode is missing or not a boolean, getBoolean
	                // throws, so Matrix.init and the loaded message are skipped and only the error
	                // text is printed.
	                json.getBoolean("DebugMode");
	    			Matrix.init(MainActivity.this, false, new IDispatcherCallback() {

	    				@Override
	    				public void onFinished(String data) {

	    				}
	    			});
	    			// Unity is told startup finished only after Matrix.init has been called.
	    			UnityPlayer.UnitySendMessage("NtModule","OnNtApplicationLoaded","");
	            } catch (JSONException err) {
	            	System.out.println(err.getMessage());
	            }
			}
		});
    }
	public void authLogin(String options,String callback){
		this.runOnUiThread(new Runnable() { //讓UnityPlayer在UI线程执行
			@Override
			public void run() {
				// Stored before the launch so callback360 routes this login's result to the method
				// Unity named.
				logincallback = callback;
				Intent intent = getLoginIntent(true, true);
				// The SDK result arrives later in callback360.onFinished, which passes it to
				// handleLogined.
				Matrix.invokeActivity(MainActivity.this, intent, callback360);
			}
		});
	}
	public void authSwitchAccount(String options,String callback){
		this.runOnUiThread(new Runnable() { //讓UnityPlayer在UI线程执行
			@Override
			public void run() {
				logincallback = callback;
				Intent intent = getSwitchAccountIntent(true, true);
				Matrix.invokeActivity(MainActivity.this, intent, callback360);
			}
		});

	}
	public void setChenMI(String UID,String Token){
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = getAntiAddictionIntent(UID,Token);
				// The result goes to AntiAddictionCallback, which only logs or shows a toast;
				// nothing is sent back to Unity.
				Matrix.execute(MainActivity.this, intent, AntiAddictionCallback);
			}
		});
	}
	// 登录界面的启动参数
		public Intent getLoginIntent(boolean isLandScape, boolean isTransparent) {
			Bundle bundle = new Bundle();
			// 启动界面是横屏还是竖屏
			bundle.putBoolean("screen_orientation", isLandScape);
			// 启动界面是不是透明显示。true为半透明，false为不透明。
			bundle.putBoolean("login_bg_transparent", isTransparent);
			// 登陆回调类型
			bundle.putString("response_type", RESPONSE_TYPE_CODE);
			// 功能号，1登陆、2直接充值、9退出 指定要启动的功能号。
			bundle.putInt("function_code", 1);
			// function_code stays 1 here, unlike getSwitchAccountIntent, which overrides it after
			// copying the bundle.
			Intent intent = new Intent(this, ContainerActivity.class);
			intent.putExtras(bundle);
			return intent;
		}
		/**
		 * Returns the data.code field only when the response is non-empty, parses as JSON and has
		 * errno 0; otherwise it returns null. For example, {"errno":0,"data":{"code":"abc"}}
		 * yields "abc".
		 */
		private String parseAuthorizationCode(String response) {
			String authorizationCode = null;
			if (!TextUtils.isEmpty(response)) {
				try {
					JSONObject jsonResobj = new JSONObject(response);
					// A missing errno defaults to -1, so the response is treated as a failure.
					int errno = jsonResobj.optInt("errno", -1);
					if (errno == 0) {
						JSONObject toJsonObj = jsonResobj.optJSONObject("data");
						// optString returns an empty string, not null, when data has no code key.
						authorizationCode = toJsonObj.optString(AUTH_CODE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			Log.d(TAG, "parseAuthorizationCode=" + authorizationCode);
			return authorizationCode;
		}



	public boolean authIsLogined() {

		// Always reports true; no login state is checked.
		return true;
	}

	public boolean authIsGuest() {
		return false;
	}

	public String authGetNickname() {

		return "360用户";
	}

	public void authEnterPlatform() {
		this.runOnUiThread(new Runnable() { //讓UnityPlayer在UI线程执行
			@Override
			public void run() {
				JSONObject Uobj = new JSONObject();
				 try {
					// Sends a failed-login message to Unity's "_OnLogin" before the switch screen
					// opens. The real outcome later goes through callback360 to logincallback, not
					// to "_OnLogin".
					Uobj.put("Error","Login Failed");
					Uobj.put("Username","");
					Uobj.put("SessionID","");
					Uobj.put("Password","");
					 UnityPlayer.UnitySendMessage("NtModule","_OnLogin",Uobj.toString());
				} catch (JSONException e) {
				}
				Intent intent = getSwitchAccountIntent(true, true);
				Matrix.invokeActivity(MainActivity.this, intent, callback360);
			}
		});

	}

	public void authEnterAppBBS() {
		this.runOnUiThread(new Runnable() { //讓UnityPlayer在UI线程执行
			@Override
			public void run() {
				Intent intent = getSwitchAccountIntent(true, true);
				Matrix.invokeActivity(MainActivity.this, intent, callback360);
			}
		});

	}
	public Intent getSwitchAccountIntent(boolean isLandScape, boolean isTransparent) {
		Bundle bundle = new Bundle(); // 以key-value的形式将启动所需要的参数封装进Bundle里面
		//启动界面是横屏还是竖屏
		bundle.putBoolean("screen_orientation", isLandScape); 
		//启动界面是不是透明显示。true为半透明，false为不透明。
		bundle.putBoolean("login_bg_transparent", isTransparent); 
		//登陆回调类型
		bundle.putString("response_type", RESPONSE_TYPE_CODE); 
		//功能号，1登陆、2直接充值、9退出 指定要启动的功能号。
		bundle.putInt("function_code", 1); 
		
		Intent intent = new Intent(MainActivity.this, ContainerActivity.class);
		intent.putExtras(bundle); // 将Bundle传递进intent对象
		// putExtras copied function_code 1 into the intent first, so this later putExtra replaces
		// it and the SDK receives 14.
		intent.putExtra("function_code", 14);
		return intent;
	}

    public void exitDialog() {

		this.runOnUiThread(new Runnable() {
		public void run() {
			// Built on UnityPlayer.currentActivity rather than this activity.
			new AlertDialog.Builder(UnityPlayer.currentActivity)
					.setTitle("确认退出吗？")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Ends the whole app process as soon as the user confirms.
							android.os.Process.killProcess(android.os.Process.myPid()); //获取PID
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						}
					})
					.show();
			// The quit screen is launched right after show(), without waiting for a button press;
			// mQuitCallback ignores its result.
			Intent intent = getQuitIntent(true);
			Matrix.invokeActivity(MainActivity.this, intent, mQuitCallback);
		}
		});
    }
	private Intent getQuitIntent(boolean isLandScape) {
		Bundle bundle = new Bundle();
		// 启动界面是横屏还是竖屏
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putInt("function_code", 9);
		Intent intent = new Intent(this, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
	/**
	 * Runs on the calling thread and reads mProducts, so applicationStartup's runnable must
	 * already have created the catalog.
	 */
	public void iapGetProductInfo(String jsonString,String callback){
    	try {
			JSONObject obj = new JSONObject(jsonString);
			JSONArray result = new JSONArray();
			JSONArray data = obj.getJSONArray("data");
			for (int i=0; i<data.length();i++)
			{
				JSONObject jsonproduct = data.getJSONObject(i);
				String productID = jsonproduct.getString("ProductID");
				// getString and getDouble throw when a field is missing; the catch then aborts the
				// whole call, and no callback reaches Unity.
				float price = (float) jsonproduct.getDouble("Price");
				IapProduct product = this.mProducts.getProduct(productID);
                if (product!=null){
                	// The stored price is overwritten, so a later iapBuyProduct charges the price
                	// given here rather than the built-in default.
                	product.setPrice(price);
                	JSONObject tmpProduct = new JSONObject();
                	tmpProduct.put("ProductID",product.getProductID());
                	tmpProduct.put("Title",product.getTitle());
                	tmpProduct.put("Price",product.getPrice());
                	// For example, a Price of 12 becomes 12.0 and "12.0元".
                	tmpProduct.put("PriceWithUnit",product.getPrice()+"元");
                	tmpProduct.put("Description", product.getDescription());
                	// Unknown IDs are skipped silently, so the result can hold fewer entries than
                	// the request.
                	result.put(tmpProduct);
                }
			}
			JSONObject tmpResult = new JSONObject();
			tmpResult.put("Products", result);
			// Sends {"Products":[...]}, with an empty array if nothing matched.
			UnityPlayer.UnitySendMessage("NtModule",callback,tmpResult.toString());
		} catch (JSONException err) {
			System.out.println(err.getMessage());
		}
	}
	/**
	 * Returns true at once; the purchase runs later on the UI thread, and its outcome comes only
	 * through paycallback.
	 */
	public boolean iapBuyProduct(String productID,String orderSerial,String UID,String Token,String callback)
	{
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IapProduct product = MainActivity.this.mProducts.getProduct(productID);
                // An unknown product ID does nothing: no SDK screen opens and Unity gets no
                // callback.
                if(product!=null)
                {
                	accessToken = Token;
                	qihooUserId = UID;
                    // For example, a price of 10.0 gives 1000.0, which getQihooPayInfo turns into
                    // the amount "1000".
                    Money = product.getPrice()*100;
                    orderid = orderSerial;
                    paycallback = callback;
                    productid = product.getProductID();
                    productname = product.getTitle();
                    Intent intent = getPayIntent(true, true);
                    // Added after getPayIntent because the pay bundle carries neither
                    // function_code nor login_bg_transparent.
                    intent.putExtra("function_code", 2);// 此项为必须参数，不能删除和修改
                    intent.putExtra("login_bg_transparent", true);// 此项为必须参数，不能删除和修改
                    // mPayCallback forwards the SDK's raw result to the Unity method saved in
                    // paycallback.
                    Matrix.invokeActivity(MainActivity.this, intent, mPayCallback);
                }
			}
		});
		return true;
	}
	protected Intent getPayIntent(boolean isLandScape, boolean isFixed) {
		Bundle bundle = new Bundle(); // 以key-value的形式将启动所需要的参数封装进Bundle里面
		// All values come from the static fields just set by iapBuyProduct.
		QihooPayInfo qihooPayInfo = getQihooPayInfo(isFixed);
		bundle.putBoolean("screen_orientation", isLandScape); // 启动界面是横屏还是竖屏
		bundle.putString("access_token", qihooPayInfo.getAccessToken());
		bundle.putString("qihoo_user_id", qihooPayInfo.getQihooUserId());
		bundle.putString("amount", qihooPayInfo.getMoneyAmount());
		bundle.putString("rate", qihooPayInfo.getExchangeRate());// 元宝和支付金额的比例
		bundle.putString("product_name", qihooPayInfo.getProductName());// 此处填写商品名称
		bundle.putString("product_id", qihooPayInfo.getProductId());// 此处填写商品id
		bundle.putString("notify_uri", qihooPayInfo.getNotifyUri());// 此处填写应用的充值回调的地址
		bundle.putString("app_name", qihooPayInfo.getAppName());// 此处填写应用名称
		bundle.putString("app_user_name", qihooPayInfo.getAppUserName());// 此处填写游戏角色名称
		bundle.putString("app_user_id", qihooPayInfo.getAppUserId());
		bundle.putString("app_ext_1", qihooPayInfo.getAppExt1());// 应用扩展信息1
		bundle.putString("app_ext_2", qihooPayInfo.getAppExt2());// 应用扩展信息2
		bundle.putString("app_order_id", qihooPayInfo.getAppOrderId());// 游戏订单号

		Intent intent = new Intent(this, ContainerActivity.class);
		intent.putExtras(bundle); // 将Bundle传递进intent对象
		return intent;
	}
	private QihooPayInfo getQihooPayInfo(boolean isFixPay) {
		// The int cast drops any fractional part of Money before it is turned into a string.
		return getQihooPay(String.valueOf((int) Money));
	}
	private QihooPayInfo getQihooPay(String amount) {
		QihooPayInfo qihooPay = new QihooPayInfo();
		qihooPay.setAccessToken(accessToken);
		qihooPay.setQihooUserId(qihooUserId);
		qihooPay.setMoneyAmount(amount);
		qihooPay.setExchangeRate(exchange);
		qihooPay.setProductName(productname);
		qihooPay.setProductId(productid);
		qihooPay.setNotifyUri(notifyuri);
		qihooPay.setAppName(appname);
		qihooPay.setAppUserName(appUserName);
		qihooPay.setAppUserId(appuserid);
		qihooPay.setAppOrderId(orderid);
		return qihooPay;
	}
	/**
	 * Reports a login to Unity as JSON with Error, Username, SessionID and Password keys. On errno
	 * 0 the SDK's data.code becomes SessionID; any other result sends "Login Failed".
	 */
	private void handleLogined(String data,String callback) {
		if (callback == null) return; // 还没有登录回调（先进入了平台或论坛）
		boolean isLogined = false;
		JSONObject Uobj = new JSONObject();
		try {
			Log.d("Unity",callback);
			JSONObject obj = new JSONObject(data);
			// A missing errno defaults to -1 and is reported as a failed login.
			int errno = obj.optInt("errno", -1);
			String code = "";
			if(errno==0)
			{
				isLogined = true;
				// getJSONObject and getString throw if data or code is absent; the empty catch
				// then swallows the error and Unity receives nothing.
				JSONObject dataobj = obj.getJSONObject("data");
				code = dataobj.getString("code");
			}
			if (!isLogined) {
				Uobj.put("Error","Login Failed");
				Uobj.put("Username","");
				Uobj.put("SessionID","");
				Uobj.put("Password","");

			    UnityPlayer.UnitySendMessage("NtModule",callback,Uobj.toString());
				System.out.println("登陆失败");
			} else {
				Uobj.put("Error","");
				// The username is the fixed placeholder, not a value from the SDK.
				Uobj.put("Username","360用户");
				Uobj.put("SessionID",code);
				Uobj.put("Password","");
			    UnityPlayer.UnitySendMessage("NtModule",callback,Uobj.toString());
				System.out.println("登陆成功");
			}
		} catch (JSONException e) {
		}
	}
	// 调用360SDK防沉迷接口
	private Intent getAntiAddictionIntent(String UID, String Token) {
		Bundle bundle = new Bundle();
		bundle.putString("access_token",Token); //此项为必须参数，不能删除和修改
		bundle.putString("qihoo_user_id", UID); //此项为必须参数，不能删除和修改
		bundle.putInt("function_code", 11);
		Intent intent = new Intent(MainActivity.this, ContainerActivity.class);
		intent.putExtras(bundle); // 将Bundle传递进intent对象
		return intent;
	}

	// 实现IDispatcherCallback接口（Matrix回调接口）
	public IDispatcherCallback callback360 = new IDispatcherCallback(){

		// Shared by authLogin, authSwitchAccount, authEnterPlatform and authEnterAppBBS. It reads
		// logincallback when the result arrives, so the method name stored by the latest authLogin
		// or authSwitchAccount call wins.
		@Override
		public void onFinished(String data) {

			handleLogined(data, logincallback);

		}

	};
	private IDispatcherCallback mPayCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			// The data is passed through unparsed, so Unity must interpret the SDK's payment
			// result itself.
			UnityPlayer.UnitySendMessage("NtModule",paycallback,data);
		}
	};
	private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			
		}
	};

	// 实现IDispatcherCallback回调接口（防沉迷回调接口）
	private IDispatcherCallback AntiAddictionCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			// Empty or null data is ignored.
			if (!TextUtils.isEmpty(data)) {
				try {
					JSONObject jsonResobj = new JSONObject(data);
					int errorCode = jsonResobj.getInt("error_code");

					if (0 == errorCode) {
						JSONObject contentJsonObj = jsonResobj.getJSONObject("content");
						JSONArray retJsonObj = contentJsonObj.getJSONArray("ret");
						Log.d(TAG, "ret data = " + retJsonObj);
						// Only the first entry's status is read, and it is only logged.
						int status = retJsonObj.getJSONObject(0).getInt("status");
						Log.d(TAG, "status = " + status);
					} else {
						String errorMsg = jsonResobj.getString("error_msg");
						// A non-zero error_code shows the SDK's error_msg to the user as a toast.
						Toast.makeText(MainActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK after the base class's teardown.
        Matrix.destroy(this);
    }
    public void noNetAndExit()
    {
		// Not posted to the UI thread here; isWifiActive calls it from inside its own UI-thread
		// runnable.
		new AlertDialog.Builder(UnityPlayer.currentActivity)
				.setTitle("提示")
				.setMessage("您当前没有使用网络,点击确定后退出。")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Exits the process immediately once the user presses OK.
						System.exit(0);
					}
				})
				.show();
    }
    public void setAwake(){
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
    		
    		@Override
    		public void run() {
    			
    			try {
    				// The flag keeps the screen on while the current Unity activity's window is
    				// visible.
    				UnityPlayer.currentActivity.getWindow().addFlags(
    						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    				System.out.println("设置常亮成功...");
    			} catch (Exception e) {
    				e.printStackTrace();
    				System.out.println("设置常亮失败..." + e.getMessage());
    			}
    			
    		}
    	});
    	
    }
    //判断是否使用Wifi
    public void isWifiActive() {
        // Three outcomes: no active network shows the exit dialog; a connected Wi-Fi network shows
        // nothing; anything else shows a warning toast.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ConnectivityManager connectivity = (ConnectivityManager) UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // If the connectivity service is unavailable, the checks are skipped and the
                // warning toast is shown.
                if (connectivity != null) {
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    if (info == null) {
                        noNetAndExit();
                        return;
                    }
                    // A network of type WIFI that is not yet connected, or any mobile network,
                    // falls through to the toast.
                    if (info.getTypeName().equals("WIFI") && info.isConnected()) {
                        return;
                    }
                }
                Toast.makeText(UnityPlayer.currentActivity, "提示：您当前没有使用Wifi,资源下载会造成大量流量。", Toast.LENGTH_LONG).show();
            }
        });
    }
}
