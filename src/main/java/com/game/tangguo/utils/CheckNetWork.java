/*
 * Static helpers that read live Android system state. Airplane mode comes from Settings.System, an
 * available mobile or Wi-Fi link from ConnectivityManager, and SIM presence from TelephonyManager
 * combined with the same airplane-mode read. Each call queries the system anew and keeps nothing
 * between calls.
 */
package com.game.tangguo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CheckNetWork
{
    /**
     * 获取飞行模式
     */
    public static boolean getAirplaneMode(Context context)
    {
        boolean isAirplaneMode = false;
        int value = Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0);
        // Only the value 1 counts as on; a missing setting defaults to 0, which means off.
        isAirplaneMode = (value == 1);
        return isAirplaneMode;
    }

    /**
     * 检测网络连接状态
     */
    public static boolean isNetConnected(Context context)
    {
        int iNetType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager
                .getActiveNetworkInfo();
        NetworkInfo gprsInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State gprsState = gprsInfo != null ? gprsInfo.getState() : null;
        NetworkInfo wifiInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        // Mobile and Wi-Fi are checked only when some active network is available. iNetType works
        // as a bit set: 1 for mobile and 2 for Wi-Fi, so both connected gives 3. An active link of
        // any other type leaves it at 0, so the method returns false.
        if (activeNetInfo != null && activeNetInfo.isAvailable())
        {
            // 判断移动数据是否开启
            if (gprsState == NetworkInfo.State.CONNECTED && gprsInfo != null
                    && gprsInfo.isAvailable())
            {
                iNetType = 1;
            }
            // 判断wifi数据是否开启
            if (wifiState == NetworkInfo.State.CONNECTED
                    && wifiInfo != null && wifiInfo.isAvailable())
            {
                iNetType += 2;
            }
        }

        Log.i("app tip:", "************************ isNetConnected: "
                + iNetType + "\n");

        return iNetType !=0;
    }

    /**
     * 检测sim卡是否存在
     */
    public static boolean isSimcardExists(Context context)
    {
        boolean bExist = true;

        boolean bAirplaneMode = false;
        boolean bImsi = false;

        int value = Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0);
        bAirplaneMode = (value == 1);

        TelephonyManager tManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String strOperator = tManager.getSimOperator();
        String imsi = tManager.getSubscriberId();

        // bImsi ends up true when the operator code or the subscriber ID is null or empty. Either
        // that or airplane mode being on reports the SIM as absent.
        if ((strOperator != null) && !"".equals(strOperator)
                && (imsi != null) && !"".equals(imsi))
        {
            bImsi = false;
        }
        else
        {
            bImsi = true;
        }

        if (bImsi || bAirplaneMode)
        {
            bExist = false;
        }

        if (bExist)
        {
            Log.i("app tip:", "************************ isSimcardExists: true" + "\n");
        }
        else
        {
            Log.i("app tip:", "************************ isSimcardExists: false" + "\n");
        }
        return bExist;
    }
}
