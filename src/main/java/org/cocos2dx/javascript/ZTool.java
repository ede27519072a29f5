/*
 * Collects install-channel labels, the device's public IP and a device ID into static fields, then
 * reports rewarded-ad status to a fixed HTTP endpoint using them. getChannelInfo fills
 * mFirstchannel and mSubchannel from the APK's Walle channel block, requestIPThred fills mIP on a
 * background thread, and setDeviceId supplies the ID. sendPostVideoStatus only reads these fields
 * at call time, so any not yet set are sent as their empty-string defaults. All network work runs
 * on newly started threads, so callers on the UI thread do not block.
 */
package org.cocos2dx.javascript;

import android.os.Build;
import android.util.Log;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.meltalor.immortal.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ZTool {
    private static final String TAG = ZTool.class.getSimpleName();
    /**
     * Starts empty and stays empty until setDeviceId is called; it is sent as the imei field and
     * query parameter.
     */
    private static String mDeviceId = "";
    public static String mFirstchannel = "";
    public static String mIP = "";
    public static String mSubchannel = "";

    public static void setDeviceId(String deviceID) {
        mDeviceId = deviceID;
    }

    /**
     * Reads the channel info that the Walle library stores inside the installed APK. When none is
     * present the fields keep their previous values; when it is present, missing or empty keys
     * fall back to "1" and "2".
     */
    public static void getChannelInfo() {
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(AppActivity.gActivity.getApplicationContext());
        Log.i("getChannelInfo", " channelInfo " + channelInfo);
        if (channelInfo != null) {
            // Both results are discarded; the two keys below are read separately by name.
            channelInfo.getChannel();
            channelInfo.getExtraInfo();

            String firstChannel = WalleChannelReader.get(AppActivity.gActivity, "firstchannel");
            String subChannel = WalleChannelReader.get(AppActivity.gActivity, "subchannel");
            // For example, an APK carrying only firstchannel=7 ends with mFirstchannel "7" and
            // mSubchannel "2".
            if (firstChannel == null || firstChannel.equals("")) {
                firstChannel = "1";
            }
            if (subChannel == null || subChannel.equals("")) {
                subChannel = "2";
            }
            mFirstchannel = firstChannel;
            mSubchannel = subChannel;
            Log.i("getChannelInfo", " getChannelInfo subchannel" + subChannel + " firstchannel:" + firstChannel);
        }

    }

    /**
     * Returns before doing anything when AppActivity.sendADDataToServer is false. A report sent
     * before requestIPThred finishes carries an empty ip. A failed request is only printed on the
     * worker thread and is not raised to the caller.
     */
    public static void sendPostVideoStatus(String platform , String status) throws IOException {
        if(!AppActivity.sendADDataToServer)
            return;
        String imei = mDeviceId;
        String model = android.os.Build.MODEL; // 获取手机型号 mi4
        String carrier = android.os.Build.MANUFACTURER;
        Log.i(TAG, "sendPost imei:"+imei+" model:"+model +" carrier:"+carrier +" eCPM:"+ AppActivity.getEcpm() + " status:"+status+ " mIP:"+mIP + " mFirstchannel:" +mFirstchannel+" mSubchannel:"+mSubchannel);
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        // The same values travel twice: as multipart form parts here, and as query parameters in
        // the URL below, except platform, adv_type and ecpm, which are sent only in the form.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("imei", imei)
                .addFormDataPart("first_channel", mFirstchannel)
                .addFormDataPart("sub_channel", mSubchannel)
                .addFormDataPart("first_app", AppActivity.gActivity.getResources().getString(R.string.app_name))
                .addFormDataPart("brand", carrier)
                .addFormDataPart("model", model)
                .addFormDataPart("status", status)
                .addFormDataPart("ip", mIP)
                .addFormDataPart("platform", platform)
                .addFormDataPart("adv_type", "Reward")
                .addFormDataPart("ecpm", AppActivity.getEcpm())
                .build();

        final Request request = new Request.Builder()
                .url("http://203.0.113.10:5000/api/reward/video?imei="+imei+"&first_channel="+mFirstchannel+"&sub_channel="+mSubchannel+"&first_app="+AppActivity.gActivity.getResources().getString(R.string.app_name)+"&brand="+carrier+"&model="+model+"&status="+status+"&ip="+mIP)
                .method("POST", body)
                .build();

        // Fire-and-forget: the caller gets neither the response nor its status.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    client.newCall(request).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Starts the lookup on a new thread and overwrites mIP when it ends; because sendGetCheckip
     * returns an empty string on failure, mIP then becomes empty.
     */
    public static void requestIPThred() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String s = sendGetCheckip();
                mIP = s;
                Log.i(TAG, "requestIPThred:" + s);
            }
        }).start();

    }

    /**
     * Issues a blocking GET and joins every line of the response body without separators, so a
     * body of an address followed by a newline yields just the address. Any IOException is printed
     * and turns into an empty return.
     */
    private static String sendGetCheckip() {
        try {
            URL url = new URL("http://checkip.amazonaws.com/");
            // 1 、打开HttpURLConnection连接
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            Log.i(TAG,"sendGet---1:");

            // 2 、设置请求方式GET
            conn.setRequestMethod("GET");
            // 3 、 User-Agent是头字段,服务端需要经过这个字段来识别客户端的类型(例如：是PC 还是手机端访问的)
            // 添加http头字段，格式：[headerFieldName]:[headerFieldValue]
            conn.setRequestProperty("User-Agent", "User-Agent");
            Log.i(TAG,"sendGet---3:");

            // 4、 读取返回内容
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            String inputLine;
            StringBuffer response = new StringBuffer();
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();

            //  5、断开链接
            conn.disconnect();
            Log.i(TAG,"获取ip:" + response.toString());
            System.out.println(response.toString());
            return response.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

}
