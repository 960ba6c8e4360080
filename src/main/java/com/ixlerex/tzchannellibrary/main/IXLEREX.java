/*
 * Wraps the Baidu game SDK and the GDT and AppLog trackers behind one lazily created object that
 * the game drives through lifecycle and account calls. Login, logout, pay and exit each start an
 * SDK flow and pass its result to the game's ISDKListener. sdkInit should run first so APP_ID is
 * loaded before reportUserData copies it. setListener should come before any result can arrive.
 * The static data object is shared with SDKPay, so account and role fields written by
 * reportUserData travel with later purchase reports. onCreate registers the SDK callbacks for
 * account switching, session expiry and anti-addiction.
 */
package com.ixlerex.tzchannellibrary.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.cid.DeviceId;
import com.bytedance.applog.AppLog;
import com.qq.gdt.action.GDTAction;
import com.ixlerex.tzchannellibrary.channelsdk.SDKExit;
import com.ixlerex.tzchannellibrary.channelsdk.SDKInit;
import com.ixlerex.tzchannellibrary.channelsdk.SDKLogOut;
import com.ixlerex.tzchannellibrary.channelsdk.SDKLogin;
import com.ixlerex.tzchannellibrary.channelsdk.SDKPay;
import com.ixlerex.tzchannellibrary.channelsdk.listener.IExitListener;
import com.ixlerex.tzchannellibrary.channelsdk.listener.ILogOutListener;
import com.ixlerex.tzchannellibrary.channelsdk.listener.ILoginListener;
import com.ixlerex.tzchannellibrary.channelsdk.listener.IPayListener;
import com.ixlerex.tzchannellibrary.ixlerex.listener.ISDKListener;
import com.ixlerex.tzchannellibrary.util.AssetProperty;
import com.ixlerex.tzchannellibrary.util.SystemUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class IXLEREX {


    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static IXLEREX instance;
    private ISDKListener listener;
    private String APP_ID, APP_KEY,CP_ID;

    /**
     * The same object is reused for every report and is never cleared, so each report carries the
     * newest value of every key set so far, and put overwrites a key of the same name.
     */
    public static JSONObject data = new JSONObject();

    public static IXLEREX getInstance() {
        if (null == instance) {
            instance = new IXLEREX();
        }
        return instance;
    }

    public void setListener(ISDKListener mListener) {
        this.listener = mListener;
    }

    /**
     * The three GDT values come from SystemUtil.getId, while APP_ID and APP_KEY come from the
     * config.txt asset, falling back to "0" and "" as the defaults passed in; SDKInit runs last.
     */
    public void sdkInit(Application application) {
        //广点通初始化
        GDTAction.init(application,
                SystemUtil.getId(application, "GDT_ACTIONID"),
                SystemUtil.getId(application, "GDT_SECRETKEY"),
                SystemUtil.getId(application, "GDT_CHANNELID")
        );

        AssetProperty mAsset = new AssetProperty(application, "config.txt");

        this.APP_ID = mAsset.getConfig("APP_ID", "0");
        this.APP_KEY = mAsset.getConfig("APP_KEY", "");
        SDKInit.sdkInit(application);
    }

    public String getAPP_ID() {
        return APP_ID;
    }

    public String getAPP_KEY() {
        return APP_KEY;
    }

    public String getCP_ID() {
        return CP_ID;
    }

    /**
     * Results are forwarded only when a listener is set; with none, they are dropped.
     */
    public void Login(final Activity activity) {
        SDKLogin.ucSdkLogin(activity, new ILoginListener() {
            @Override
            public void LoginSuccess(String uid, String accessToken, String encryptType) {
                if (listener != null) {
                    listener.LoginSuccess(uid, accessToken, encryptType);
                }
            }

            @Override
            public void LoginFail(String msg, int code) {
                if (listener != null) {
                    listener.LoginFail(msg, code);
                }
            }
        });
    }

    /**
     * After the SDK reports the logout, a new login starts on the same activity, so the game next
     * hears LoginSuccess or LoginFail rather than a logout event.
     */
    public void LogOut(final Activity context) {
        SDKLogOut.ucSdkLogout(context, new ILogOutListener() {
            @Override
            public void LogOutListener() {
                Login(context);
            }
        });
    }

    /**
     * The order JSON goes unchanged to SDKPay.pay. The game gets extInfo only on success; a
     * failure arrives as an empty message with code 1005.
     */
    public void pay(Activity activity, String data) {
        SDKPay.pay(activity, data, new IPayListener() {
            @Override
            public void PaySuccess(String extInfo) {
                listener.PaySuccess(extInfo);
            }

            @Override
            public void PayFail(String extInfo) {
                listener.PayFail("", 1005);
            }

            @Override
            public void PayCancel(String extInfo) {
                listener.PayCancel();
            }

            @Override
            public void CallCarrierPay(String extInfo) {
                listener.CallCarrierPay();
            }
        });
    }

    /**
     * An is_reg of 1 sends a register report and 0 sends a login report; any other value only
     * updates IXLEREX.data. A missing key or unparsable JSON leaves is_reg at 0, so a login report
     * goes out with the previous data.
     */
    public void reportUserData(Context context, String data) {
        int is_reg = 0;

        try {
            JSONObject jb = new JSONObject(data);
            is_reg = jb.optInt("is_reg");
            IXLEREX.data.put("app_id", this.APP_ID);
            IXLEREX.data.put("account_id", BDGameSDK.getLoginUid());
            IXLEREX.data.put("game_region", jb.optString("server_name"));
            IXLEREX.data.put("game_region_id", jb.optString("server_id"));
            IXLEREX.data.put("game_role_name", jb.optString("role_nick"));
            IXLEREX.data.put("game_role_id", jb.optString("role_id"));
            IXLEREX.data.put("game_vip", jb.optString("vip_level"));
            IXLEREX.data.put("cuid", DeviceId.getTrustChainCUID(context));

            // create_role_time is in seconds; appending three zeros makes milliseconds, e.g.
            // 1600000000 becomes 1600000000000. A missing or empty value takes the current second.
            // A non-numeric value throws NumberFormatException, which this catch does not handle.
            String createRoleTime = jb.optString("create_role_time");
            if (createRoleTime.isEmpty()) {
                createRoleTime = String.valueOf(System.currentTimeMillis() / 1000);
            }
            // stampToDate parses this string as milliseconds since the epoch, which is why the
            // seconds value gets the three zeros.
            IXLEREX.data.put("create_time", stampToDate(createRoleTime + "000"));
            IXLEREX.data.put("channel", BDGameSDK.getChannel(context));
            IXLEREX.data.put("game_role_level", jb.optString("level"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A register report sends type "3" with the role's creation time in create_time, and also
        // logs a GDT REGISTER action.
        if (is_reg == 1) {
            try {
                Log.i("TZ", "上报注册");
                IXLEREX.data.put("type", "3");
                BDGameSDK.dataReport(context, IXLEREX.data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GDTAction.logAction("REGISTER");

        } else if (is_reg == 0) {
            Log.i("TZ", "上报登录");
            try {
                Date date = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The login report replaces the role creation time set above with the current
                // time, so create_time in data now holds the login moment until a later report
                // overwrites it.
                IXLEREX.data.put("create_time", format.format(date));
                IXLEREX.data.put("type", "1");
                BDGameSDK.dataReport(context, IXLEREX.data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * goodsInfo goes as the middle argument with empty strings around it; the result is true
     * whatever the listener does.
     */
    public boolean goodsLssue(String goodsInfo) {
        listener.goodsLssue("", goodsInfo, "");
        return true;
    }

    /**
     * 时间戳转日期
     */
    public static String stampToDate(String time) {
        // The pattern formats in the device's default time zone, so one timestamp can give
        // different text on devices set to different zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = Long.parseLong(time);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }


    /**
     * START_APP is logged on every resume, not only at launch, so returning from the background
     * counts again.
     */
    public void onResume(final Activity activity) {
        GDTAction.logAction("START_APP");
        BDGameSDK.onResume(activity);
        AppLog.onResume(activity);
    }

    public void onPause(Activity activity) {
        BDGameSDK.onPause(activity);
        AppLog.onPause(activity);
    }

    /**
     * listener.exit runs only when SDKExit calls back; the back press itself does not reach the
     * game.
     */
    public void onBackPressed(Activity activity) {
        SDKExit.sdkExit(activity, new IExitListener() {
            @Override
            public void exitListener() {
                listener.exit();
            }
        });
    }

    public void goodMiss(String goodMiss) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onCreate(final Activity activity) {

        // A successful switch (code 0) reads the new uid and token from the SDK and reports them
        // as a fresh login with an empty encryptType; logging out from the float window (-21)
        // sends nothing to the game.
        BDGameSDK.setSuspendWindowChangeAccountListener(activity, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    case -21: // 退出账号
                        break;
                    case 0: // 切换账号成功
                        String uid = BDGameSDK.getLoginUid();
                        String mAccessToken = BDGameSDK.getLoginAccessToken();
                        BDGameSDK.queryLoginUserAuthenticateState(activity, null);
                        BDGameSDK.showFloatView(activity);
                        listener.LoginSuccess(uid, mAccessToken, "");
                        break;
                    default:
                        break;
                }
            }
        });

        // Session expiry (code 0) reruns Login on the activity passed to onCreate, so the game
        // receives a new login result through the listener.
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    case 0: // session失效
                        Login(activity);
                        break;
                    default:
                        break;
                }
            }
        });

        // Every anti-addiction callback closes the SDK dialog, whatever its result code or time
        // value.
        BDGameSDK.setAntiAddictionListener(new IResponse<Long>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Long extraData) {

                BDGameSDK.forceCloseDialog(activity);
            }
        });
    }

    public void onNewIntent(Intent intent) {
    }

    public void onDestroy(Activity activity) {
    }


}
