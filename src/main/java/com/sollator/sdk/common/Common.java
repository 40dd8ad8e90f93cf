/*
 * Keeps the app's login session, project settings and device bindings in SharedPreferences, mostly
 * as JSON, and adds dialog, network and formatting helpers. Writes go through SPUtils with
 * fastjson; some reads use Gson on a passed-in SharedPreferences, so those readers only see the
 * data when the caller passes the "adminInfo" preferences. Device entries are keyed by a prefix
 * plus the stored user phone, so writing, reading and clearing must see the same phone. The logout
 * helpers show a non-cancelable dialog, clear session keys on confirmation and restart
 * LoginNewActivity as a fresh task.
 */
package com.sollator.sdk.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.InterruptInfo;
import com.sollator.sdk.databean.PhoneBean;
import com.sollator.sdk.databean.PrjInfo;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.databean.UserInfo2;
import com.sollator.sdk.databean.WashingModelInfo;
import com.sollator.sdk.ui.LoginNewActivity;
import com.sollator.sdk.utils.AppPreference;
import com.sollator.sdk.utils.SPUtils;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import java.text.DecimalFormat;
import java.util.List;

public class Common {
	/**
	 * Starts empty and is not final, so it can be reassigned at runtime.
	 */
	public static String BASE_URL = "";

	public static String MQTT_HOST = "";

	/**db*/
	public static final String FILE_PRJ_INFO = "file_prj_info";
	
	public static final String KEY_PRJ_INFO = "key_prj_info";
	
	/**
	 * Name of the preferences file holding the session and the per-user device entries.
	 */
	public static final String ADMIN_INFO = "adminInfo";
	
	public static final String USER_INFO = "user_info";
	
	/**
	 * Prefix only; the full key appends the user phone, e.g. "last_use_device" plus the phone.
	 */
	public static final String LAST_USE_DEVICE = "last_use_device";
	
	public static final String USER_WATER = "user_water";
	
	public static final String USER_DRINK = "user_drink";
	
	public static final String USER_AIR = "user_air";
	
	public static final String USER_WASHING = "user_washing";
	
	public static final String USER_HAIR_DRIER = "user_direr";
	
	public static final String USER_CHARGER = "user_charger";
	
	/**
	 * updateCacheDeviceInfo also stores water-type devices under this prefix.
	 */
	public static final String USER_BRATHE = "user_brathe";
	
	public static final String USER_IS_FIRST = "user_is_first";
    
	public static final String USER_PHONE_NUM = "user_phone_num";
	
	public static final String DEVICE_INFO = "device_info";
	
	public static final String KEY_DEVICE_INFO = "KEY_DEVICE_INFO";

	//是否用户账号
	public static final String ACCOUNT_IS_USER = "is_user";

	public final static float COLORSET = 0.86f;

	/** 存储手机号*/
	public static void savePhones(Context context,List<PhoneBean> phones){
		// The list is stored as one JSON array under "PHONE_NUMBER" in the "user_info" preferences
		// file, replacing any earlier list.
		SPUtils.put(context, "user_info", "PHONE_NUMBER", JSON.toJSONString(phones));
	}

	public static List<PhoneBean> getPhones(Context context){
		String phones = (String) SPUtils.get(context, "user_info", "PHONE_NUMBER", "");
		// Callers get null, not an empty list, both when nothing is stored and when the JSON fails
		// to parse.
		if (TextUtils.isEmpty(phones)){
			return null;
		}

		try {
			return JSON.parseArray(phones,PhoneBean.class);
		}catch (Exception e){
		}
		return null;
	}


	/** 存储是否显示广告*/
	public static void saveIsShowAdv(Context context,Integer isShow){
		SPUtils.put(context, "file_prj_info", "KEY_IS_ADV", isShow);
	}


	public static int  getIsShowAdv(Context context){
		 // The default 0 is passed for a missing entry, so callers see 0 until a value is saved.
		 return (int) SPUtils.get(context, "file_prj_info", "KEY_IS_ADV", 0);
	}

	/** 存储清洗模式*/
	public static void saveWashingModel(Context context,WashingModelInfo washingModelInfo){
		  SPUtils.put(context, "device_info", "KEY_WASHING_MODEL", JSON.toJSONString(washingModelInfo));
	}

	public static WashingModelInfo getWashingModel(Context context){
		 String info = (String) SPUtils.get(context, "device_info", "KEY_WASHING_MODEL", "");
		 if (TextUtils.isEmpty(info))
			return null;

		 try {
		 	return  JSON.parseObject(info,WashingModelInfo.class);
		 }catch (Exception e){

		 }
		return  null;
	}

	/** 存储离线单*/
	public static void saveOffOrderCount(Context context,Integer count){
		SPUtils.put(context, "device_info", "KEY_OFF_COUNT", count);
	}

	public static int  getOffOrderCount(Context context){
		return (int) SPUtils.get(context, "device_info", "KEY_OFF_COUNT", 0);
	}

	public static void saveProjectInfo(Context context,PrjInfo prjInfo){
        SPUtils.put(context, "file_prj_info", "key_prj_info", JSON.toJSONString(prjInfo));
	}
	public static PrjInfo getProjectInfo(Context context){
		String priJson = (String) SPUtils.get(context, "file_prj_info", "key_prj_info", "");
		if (!TextUtils.isEmpty(priJson))
            return new Gson().fromJson(priJson,PrjInfo.class);
		return null;
	}

	public static DeviceInfo getBindWashingDeviceInfo(SharedPreferences mySharedPreferences){
		String deviceInfoStr = mySharedPreferences.getString(USER_WASHING + getUserPhone(mySharedPreferences), "");
		if (!TextUtils.isEmpty(deviceInfoStr))
			return new Gson().fromJson(deviceInfoStr,DeviceInfo.class);
		return null;
	}

	/**
	 * Uppercases the hex and inserts a colon after every two characters, then drops the trailing
	 * colon: "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6:" and then "A1:B2:C3:D4:E5:F6". An odd tail
	 * is lost ("abc" gives "AB:"), an empty string throws StringIndexOutOfBoundsException and null
	 * throws NullPointerException.
	 */
	public static String getMacMode(String mac){
		String temp =  mac.toUpperCase();
		String regex = "(.{2})";
		temp = temp.replaceAll(regex, "$1:");
		return temp.substring(0, temp.length() - 1);
	}


	public static void updateCacheDeviceInfo(Context context,UserInfo userInfo,DeviceInfo deviceInfo){
		// A null device leaves the preferences untouched.
		if (deviceInfo == null) return;
		SharedPreferences mySharedPreferences = context.getSharedPreferences(Common.ADMIN_INFO, Activity.MODE_PRIVATE);
		SharedPreferences.Editor e = mySharedPreferences.edit();
		// The last-used entry is written for every device type; the switch below adds a second,
		// per-type entry.
		e.putString(Common.LAST_USE_DEVICE + Common.getUserPhone(mySharedPreferences),new Gson().toJson(deviceInfo));
	 // Types matching none of the cases are recorded only as the last-used device.
	 switch (deviceInfo.Dsbtypeid){
		case CaptureActivity.CAPTURE_WATER:
			e.putString(Common.USER_BRATHE + Common.getUserPhone(mySharedPreferences),new Gson().toJson(deviceInfo));
			break;
		case CaptureActivity.CAPTURE_DRINK:
			e.putString(Common.USER_DRINK + Common.getUserPhone(mySharedPreferences),new Gson().toJson(deviceInfo));
			break;
		case CaptureActivity.CAPTURE_WASHING:
			e.putString(Common.USER_WASHING + Common.getUserPhone(mySharedPreferences),new Gson().toJson(deviceInfo));
			break;
		case CaptureActivity.CAPTURE_DRYER:
			e.putString(Common.USER_HAIR_DRIER + Common.getUserPhone(mySharedPreferences),new Gson().toJson(deviceInfo));
			break;
		case CaptureActivity.CAPTURE_ELE:
			e.putString(Common.USER_CHARGER + Common.getUserPhone(mySharedPreferences),new Gson().toJson(deviceInfo));
			break;
		default:
			break;
	}
		// apply writes in the background, so a read right after this call still goes through the
		// in-memory preferences and sees the new values.
		e.apply();
	}

	public static DeviceInfo getLastUseDevice(Context context,String userPhone){
		// The literals match ADMIN_INFO and LAST_USE_DEVICE. The phone is passed in, so it must be
		// the same phone that was stored when the entry was written. The entry is written with
		// Gson and read here with fastjson.
		String deviceInfoStr = (String) SPUtils.get(context, "adminInfo", "last_use_device" + userPhone, "");
		if (TextUtils.isEmpty(deviceInfoStr))
			return null;
		try {
			return JSON.parseObject(deviceInfoStr,DeviceInfo.class);
		}catch (Exception e){

		}
		return null;
	}

	/** 存储和获取最后一单未完成的信息*/
	public static InterruptInfo getInterruptInfo(Context context){
		String infoStr = (String) SPUtils.get(context, "device_info", "INTERRUPT_INFO", "");
		// A fresh default InterruptInfo comes back instead of null when nothing is stored or
		// parsing fails, so callers can use the result directly.
		InterruptInfo info = new InterruptInfo();
		if (TextUtils.isEmpty(infoStr))
			return info;
		try{
			return  JSON.parseObject(infoStr,InterruptInfo.class);
		}catch (Exception e){

		}
		return info;
	}

	public static void saveInterruptInfo(Context context,boolean isInterrupt,Long interruptTimes){
		// The whole record is replaced on each save, not merged with the previous one.
		InterruptInfo info = new InterruptInfo();
		info.setInterrupt(isInterrupt);
		info.setInterruptTime(interruptTimes);
		SPUtils.put(context, "device_info", "INTERRUPT_INFO", JSON.toJSONString(info));
	}



	public static DeviceInfo getSaveWaterDeviceInfo(SharedPreferences mySharedPreferences){
		String deviceInfoStr = mySharedPreferences.getString(USER_WATER + getUserPhone(mySharedPreferences), "");
		if (!TextUtils.isEmpty(deviceInfoStr))
			return new Gson().fromJson(deviceInfoStr,DeviceInfo.class);
		return null;
	}

	public static DeviceInfo getBindDrinkDeviceInfo(SharedPreferences mySharedPreferences){
		String deviceInfoStr = mySharedPreferences.getString(USER_DRINK + getUserPhone(mySharedPreferences), "");
		if (!TextUtils.isEmpty(deviceInfoStr))
			return new Gson().fromJson(deviceInfoStr,DeviceInfo.class);
		return null;
	}

	public static DeviceInfo getBindAirDeviceInfo(SharedPreferences mySharedPreferences){
		String deviceInfoStr = mySharedPreferences.getString(USER_AIR + getUserPhone(mySharedPreferences), "");
		if (!TextUtils.isEmpty(deviceInfoStr))
			return new Gson().fromJson(deviceInfoStr,DeviceInfo.class);
		return null;
	}

	
	public static DeviceInfo getBindBratheDeviceInfo(SharedPreferences mySharedPreferences){
		String deviceInfoStr = mySharedPreferences.getString(USER_BRATHE + getUserPhone(mySharedPreferences), "");
		if (!TextUtils.isEmpty(deviceInfoStr))
			return new Gson().fromJson(deviceInfoStr,DeviceInfo.class);
		return null;
	}
	
	
	
	/**
	 * Being logged in means only that a non-empty phone is stored under USER_PHONE_NUM in the
	 * given preferences.
	 */
	public static boolean isLogin(SharedPreferences mySharedPreferences){
		String userPhone = mySharedPreferences.getString(USER_PHONE_NUM, "");
		return !TextUtils.isEmpty(userPhone);
	}
	
	public static void saveUserInfo(Context context,UserInfo userInfo){
		// Written to "adminInfo" under "user_info", which getUserInfo reads only when it is handed
		// the "adminInfo" preferences.
		SPUtils.put(context, "adminInfo", "user_info", JSON.toJSONString(userInfo));
	}
	public static UserInfo getUserInfo(SharedPreferences mySharedPreferences){
		String userInfoStr = mySharedPreferences.getString(USER_INFO, "");
		if (!TextUtils.isEmpty(userInfoStr)) {
            return new Gson().fromJson(userInfoStr,UserInfo.class);
		}
	return null;
	}


	/**
	 * Reads the stored JSON in the UserInfo2 shape and copies its fields into a UserInfo, filling
	 * three string slots with "". Any missing data or exception yields an empty UserInfo, so the
	 * result is never null.
	 */
	public static UserInfo getUserInfo2(SharedPreferences mySharedPreferences){
		UserInfo userInfo = new UserInfo();
		try {
			String userInfoStr = mySharedPreferences.getString(USER_INFO, "");
			if (!TextUtils.isEmpty(userInfoStr)) {
				UserInfo2 userInfo2 =  new Gson().fromJson(userInfoStr,UserInfo2.class);
			  userInfo = new UserInfo(userInfo2.AccID,userInfo2.PrjID,"","","",userInfo2.TelPhone,userInfo2.PrjName,userInfo2.AccStatusID,userInfo2.AccMoney,
						userInfo2.GivenAccMoney,userInfo2.alias,userInfo2.loginCode,userInfo2.tags,userInfo2.GroupID);
			}
		}catch (Exception e){

		}
		return userInfo;
	}

	public static String getUserPhone(SharedPreferences mySharedPreferences){
		return mySharedPreferences.getString(Common.USER_PHONE_NUM, "");
	}
	
	public static boolean isBindAccount(SharedPreferences mySharedPreferences){
		UserInfo userInfo = getUserInfo(mySharedPreferences);
		// A projectId of 0 counts as no project bound.
		return userInfo != null && userInfo.projectId != 0;
	}
	
	public static void clearInfo(Context context,SharedPreferences sp){
		SharedPreferences.Editor e1 = sp.edit();
		e1.remove(Common.USER_PHONE_NUM);
		e1.remove(Common.USER_INFO);
		e1.remove(Common.ACCOUNT_IS_USER);
		// getUserPhone still returns the stored phone here, because the removal of USER_PHONE_NUM
		// above is only queued in the editor until apply runs.
		e1.remove(USER_BRATHE + getUserPhone(sp));
		e1.remove(USER_WASHING + getUserPhone(sp));
		e1.remove(USER_AIR + getUserPhone(sp));
		e1.remove(USER_DRINK + getUserPhone(sp));
		e1.remove(LAST_USE_DEVICE + getUserPhone(sp));
		e1.apply();
		AppPreference.getInstance().deleteDeciveBindInfo();
		// If the login screen is already on top, nothing navigates. Otherwise it is started as a
		// new cleared task and context is cast to Activity and finished, so a non-Activity context
		// throws ClassCastException.
		Intent intent = new Intent(context,LoginNewActivity.class);
		if(!Common.isTop(context, intent)){
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);
			((Activity)context).finish();
		}
	}

	/** 登录失效提示，确认后清除登录信息并跳转登录页*/
	public static void logout(final Context context,final SharedPreferences sp,final NiftyDialogBuilder dialogBuilder) {
		dialogBuilder
		.withTitle(context.getString(R.string.tips))
		.withMessage(context.getString(R.string.login_shixiao))
		.withEffect(Effectstype.Fadein)
		.isCancelable(false)
		.withButton2Text(context.getString(R.string.sure))
		.setButton2Click(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Only the session keys are removed here, unlike clearInfo. commit writes them
				// synchronously before the login screen starts.
				SharedPreferences.Editor e1 = sp.edit();
				e1.remove(Common.USER_PHONE_NUM);
				e1.remove(Common.USER_INFO);
				e1.remove(Common.ACCOUNT_IS_USER);
				e1.commit();
				Intent intent = new Intent(context,LoginNewActivity.class);
				if(!Common.isTop(context, intent)){
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					context.startActivity(intent);
					((Activity)context).finish();
				}
				dialogBuilder.dismiss();
			}
		})
		.show();
	}

	/** 显示指定提示，确认后清除信息*/
	public static void logout2(final Context context,final SharedPreferences sp,final NiftyDialogBuilder dialogBuilder,String msg) {
		dialogBuilder
		.withTitle(context.getString(R.string.tips))
		.withMessage(msg)
		.withEffect(Effectstype.Fadein)
		.isCancelable(false)
		.withButton2Text(context.getString(R.string.sure))
		.setButton2Click(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Unlike logout, confirmation goes through clearInfo, which also drops the
				// per-user device entries.
				Common.clearInfo(context, sp);
				dialogBuilder.dismiss();
			}
		})
		.show();
	}
	
	/**
	 * 检测指定的activity是否显示在最顶层
	 * @param context
	 * @param mActivityNeedFind
	 * @return true在最顶层
	 */
	public static boolean isTop(Context context,Intent mActivityNeedFind) {
		
        boolean result = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is examined.
        List<ActivityManager.RunningTaskInfo> runTaskList = am.getRunningTasks(1);
        
        if (runTaskList.size() > 0) {
            ActivityManager.RunningTaskInfo lastInfo = runTaskList.get(0);
            ComponentName topComponent = lastInfo.topActivity;
            // True when that task's top activity has the same component as the intent. Intents
            // built with a class, as in clearInfo, carry that component.
            if (topComponent.equals(mActivityNeedFind.getComponent())) {
                result = true;
            }
        }
        return result;
    }
	
	/**
	 * 判断是否有网络
	 * 
	 */
	public static boolean isNetWorkConnected(Context context) {

		// A null context, or no active network, yields false.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}

		return false;
	}
	
	public static void showNoNetworkDailog(final NiftyDialogBuilder dialogBuilder,Context con) {
		
		// Any exception while building or showing the dialog is printed, not rethrown.
		try {
			dialogBuilder
			.withTitle(con.getString(R.string.tips))
			.withMessage(con.getString(R.string.no_network))
            .withEffect(Effectstype.Fadein)
			.isCancelable(false)
			.withButton2Text(con.getString(R.string.sure))
			.setButton2Click(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					dialogBuilder.dismiss();
				}
			})
			.show();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showToast(Context context,int resId, int duration) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context,String text, int duration) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}


	/**
	 * 判断两个mac地址是否相同，mac2为空时视为相同
	 * @param mac1
	 * @param mac2
	 * @return boolean
	 */
	public static boolean  compairMacSame(String mac1,String mac2){
		// An empty mac2 matches anything. A null mac1 throws NullPointerException.
		if (TextUtils.isEmpty(mac2)) return true;
           // Colon-free inputs are normalized with getMacMode before comparing, and colon forms
           // are uppercased. For example "a1:b2:c3:d4:e5:f6" against "A1B2C3D4E5F6" takes the
           // second branch, and both become "A1:B2:C3:D4:E5:F6", so the result is true.
           if (mac1.contains(":") && mac2.contains(":")){
             return  mac1.toUpperCase().equals(mac2.toUpperCase());
		   }else  if (mac1.contains(":") && !mac2.contains(":")){
			   return  mac1.toUpperCase().equals(getMacMode(mac2));
		   }else  if (!mac1.contains(":") && mac2.contains(":")){
			   return  mac2.toUpperCase().equals(getMacMode(mac1));
		   }else  if (!mac1.contains(":") && !mac2.contains(":")){
			   return getMacMode(mac1).equals(getMacMode(mac2));
		   }else{
			   return  false;
		   }

	}


	/**
	 * 金额除以1000后保留两位小数并加上单位
	 * @param money
	 * @param unit
	 * @return
	 */
	public static String  getShowMonty(int money,String unit){
		DecimalFormat    df   = new DecimalFormat("0.00");
		// The pattern always shows two decimals: getShowMonty(1500, unit) gives "1.50" followed by
		// unit.
		return df.format(money / 1000.0f) + unit;
	}

	
	/**
	 * 拆分字符串
	 * @param text
	 * @param reg
	 * @return String[]
	 */
	public static String[]  getSubString(String  text,String reg){
		// reg is a regular expression, so "." or "|" must be escaped, and trailing empty strings
		// are dropped from the result.
		return text.split(reg);
	}
}
