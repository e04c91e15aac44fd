package com.Calderia.Spacepigman.egame;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Static helpers for purchase codes, item names and device or package details. The shop lookups
 * map a shop number and id, or a single numeric code, to a string, and return an empty string for
 * any pair they do not map. Shop number 1 uses nested ids, while 3 and 4 each stand for one item.
 * All helpers except getDeviceInfo read IAPJniEgame.getContext(), so IAPJniEgame.setParam must run
 * first. Most helpers catch exceptions and fall back to false, an empty string, 0 or null.
 */
public class IAPUtilEgame {

	/**
	 * Under shop 1, id 6 is skipped, and from id 7 on the code number runs one below the id. Ids
	 * 11 and 12 cross over, giving TOOL11 and TOOL10. Example: (1, 12) gives TOOL10, and (3, any
	 * id) gives TOOL14.
	 */
	public static String getMobilePayCode(int shopNumber, int shopid) {
		String result = "";
		switch (shopNumber) {
		case 1:
			switch (shopid) {
			case 1:
				result = "TOOL1";
				break;
			case 2:
				result = "TOOL2";
				break;
			case 3:
				result = "TOOL3";
				break;
			case 4:
				result = "TOOL4";
				break;
			case 5:
				result = "TOOL5";
				break;
			case 7:
				result = "TOOL6";
				break;
			case 8:
				result = "TOOL7";
				break;
			case 9:
				result = "TOOL8";
				break;
			case 10:
				result = "TOOL9";
				break;
			case 11:
				result = "TOOL11";
				break;
			case 12:
				result = "TOOL10";
				break;
			case 13:
				result = "TOOL12";
				break;
			case 14:
				result = "TOOL13";
				break;
			default:
				break;
			}
			break;
		case 3:
			result = "TOOL14";
			break;
		case 4:
			result = "TOOL15";
			break;
		default:
			break;
		}
		return result;

	}

	/**
	 * Returns null for every input, whereas the other lookups return an empty string.
	 */
	public static String getTeleComPayCode(int shopNumber, int shopid) {
		return null;

	}

	public static String getApplicationName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = IAPJniEgame.getContext()
					.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(IAPJniEgame
					.getContext().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		String applicationName = (String) packageManager
				.getApplicationLabel(applicationInfo);
		return applicationName;
	}

	/**
	 * Uses the same keys as getMobilePayCode, so (1, 7) names the item paid as TOOL6. There is no
	 * inner default branch, so an unmapped id keeps the empty string.
	 */
	public static String getShopName(int shopNumber, int shopid) {
		String result = "";
		switch (shopNumber) {
		case 1:
			switch (shopid) {
			case 1:
				result = "召唤波比";
				break;
			case 2:
				result = "召唤菲菲";
				break;
			case 3:
				result = "召唤猪猪侠";
				break;
			case 4:
				result = "通关国王宝藏";
				break;
			case 5:
				result = "新兵宝箱";
				break;
			case 7:
				result = "时光宝藏";
				break;
			case 8:
				result = "欢乐大礼包";
				break;
			case 9:
				result = "能量石大礼袋";
				break;
			case 10:
				result = "旋灵核弹药包";
				break;
			case 11:
				result = "猪猪币金库";
				break;
			case 12:
				result = "猪猪币宝箱";
				break;
			case 13:
				result = "钻石宝箱";
				break;
			case 14:
				result = "钻石大宝库";
				break;
			}
			break;
		case 3:
			result = "立即复活";
			break;
		case 4:
			result = "一键20级";
			break;
		default:
			break;
		}
		return result;

	}

	/**
	 * Takes one sequential code from 1 to 15 instead of a shop number and id: code n names the
	 * item whose mobile pay code is TOOLn. For example, 10 gives the item at shop id 12, and 14
	 * and 15 give the shop 3 and 4 items. A non-numeric code makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static String getShopName(String code) {
		String result = "";
		int shopid = Integer.parseInt(code);
		switch (shopid) {
		case 1:
			result = "召唤波比";
			break;
		case 2:
			result = "召唤菲菲";
			break;
		case 3:
			result = "召唤猪猪侠";
			break;
		case 4:
			result = "通关国王宝藏";
			break;
		case 5:
			result = "新兵宝箱";
			break;
		case 6:
			result = "时光宝藏";
			break;
		case 7:
			result = "欢乐大礼包";
			break;
		case 8:
			result = "能量石大礼袋";
			break;
		case 9:
			result = "旋灵核弹药包";
			break;
		case 10:
			result = "猪猪币宝箱";
			break;
		case 11:
			result = "猪猪币金库";
			break;
		case 12:
			result = "钻石宝箱";
			break;
		case 13:
			result = "钻石大宝库";
			break;
		case 14:
			result = "立即复活";
			break;
		case 15:
			result = "一键20级";
			break;
		}
		return result;

	}

	/**
	 * Three-digit codes in the same order as getMobilePayCode, so TOOLn pairs with n zero-padded.
	 * For example, (1, 12) gives 010 and (4, any id) gives 015.
	 */
	public static String getPayCode(int shopNumber, int shopid) {

		String result = "";
		switch (shopNumber) {
		case 1:
			switch (shopid) {
			case 1:
				result = "001";
				break;
			case 2:
				result = "002";
				break;
			case 3:
				result = "003";
				break;
			case 4:
				result = "004";
				break;
			case 5:
				result = "005";
				break;
			case 7:
				result = "006";
				break;
			case 8:
				result = "007";
				break;
			case 9:
				result = "008";
				break;
			case 10:
				result = "009";
				break;
			case 11:
				result = "011";
				break;
			case 12:
				result = "010";
				break;
			case 13:
				result = "012";
				break;
			case 14:
				result = "013";
				break;
			default:
				break;
			}
			break;
		case 3:
			result = "014";
			break;
		case 4:
			result = "015";
			break;
		default:
			break;
		}
		return result;

	}

	/**
	 * Returns "0" for every item.
	 */
	public static String getShopPrice(int shopnumber, int shopid) {
		return "0";

	}

	/**
	 * True only when the SIM reports SIM_STATE_READY; any caught exception leaves the result
	 * false.
	 */
	public static boolean isCanUseSim() {
		boolean isCanUse = false;
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) IAPJniEgame
					.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			int simState = mTelephonyManager.getSimState();
			if (TelephonyManager.SIM_STATE_READY == simState) {
				isCanUse = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isCanUse;

	}

	// 获取IMSI
	public static String getIMSI() {
		String IMSI = "";
		// The IMSI is read only when the SIM is ready. A null subscriber id or a caught exception
		// becomes an empty string, so this method never returns null.
		if (!isCanUseSim()) {
			IMSI = "";
		} else {
			try {
				TelephonyManager telephonyManager = (TelephonyManager) IAPJniEgame
						.getContext().getSystemService(
								Context.TELEPHONY_SERVICE);
				IMSI = telephonyManager.getSubscriberId();
			} catch (Exception e) {
			}
		}
		return IMSI == null ? "" : IMSI;
	}

	// 获取IMEI
	public static String getIMEI() {
		// Unlike getIMSI, this passes through a null from getDeviceId.
		String IMEI = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) IAPJniEgame
					.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			IMEI = telephonyManager.getDeviceId();
		} catch (Exception e) {
		}
		return IMEI;
	}

	// 获取角标
	public static int getProvidersID() {
		// Defaults to 1 when there is no IMSI. Otherwise the first five digits, the mobile country
		// and network code, pick the group: 46000 gives 5, 46001 gives 6, 46003 gives 7, and any
		// unlisted code keeps 1. An IMSI shorter than five characters makes substring throw.
		int ProvidersID = 1;
		if (getIMSI().length() > 0) {
			int IMSI = Integer.parseInt(getIMSI().substring(0, 5));
			switch (IMSI) {
			case 46020: // 移动
			case 46000: // 移动
			case 46002: // 移动
			case 46007: // 移动
				ProvidersID = 5;
				break;
			case 46001: // 联通
			case 46006: // 联通
				ProvidersID = 6;
				break;
			case 46003: // 电信
			case 46005: // 电信
				ProvidersID = 7;
				break;
			default:
				break;
			}
		}
		return ProvidersID;
	}

	// 获取设备信息
	public static String getDeviceInfo(Context context) {
		// Builds JSON with mac and device_id. An empty device id falls back to the Wi-Fi MAC, then
		// to ANDROID_ID. Any exception returns null instead of JSON.
		try {
			org.json.JSONObject json = new org.json.JSONObject();
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = tm.getDeviceId();
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);

			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);

			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);

			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 判断网络
	public static boolean isNetworkAvailable() {
		// True as soon as any listed network is CONNECTED. A null manager, a null array or a
		// caught exception gives false.
		boolean result = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) IAPJniEgame
					.getContext().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			if (cm == null) {
			} else {
				NetworkInfo[] info = cm.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							result = true;
							break;
						}
					}
				}
			}

		} catch (Exception e) {

		}
		return result;
	}

	public static String getVersion() {
		// Keeps "unknow" if the package lookup fails.
		String versionName = "unknow";

		try {
			Context context = IAPJniEgame.getContext();
			PackageManager manager = context.getPackageManager();
			String packName = context.getPackageName();
			PackageInfo info;
			info = manager.getPackageInfo(packName, 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}
	
	public static int getVersionCode() {
		// Keeps 0 if the package lookup fails.
		int versionCode = 0;
		try {
			Context context = IAPJniEgame.getContext();
			PackageManager manager = context.getPackageManager();
			String packName = context.getPackageName();
			PackageInfo info;
			info = manager.getPackageInfo(packName, 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String getLocalMacAddress() {
		// Stays null if reading the Wi-Fi service or its connection info throws.
		String macAddress = null;
		try {
			WifiManager wifi = (WifiManager) IAPJniEgame.getContext().getSystemService(
					Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			macAddress = info.getMacAddress();

		} catch (Exception e) {
		}

		return macAddress;
	}

	public static String getMetaValue(String metaKey) {
		Bundle metaData = null;
		// Stays empty if the lookup fails or the package has no meta-data. It becomes null when
		// meta-data exists but lacks metaKey, because Bundle.getString returns null for a missing
		// key.
		String apiKey = "";
		try {
			ApplicationInfo ai = IAPJniEgame
					.getContext()
					.getPackageManager()
					.getApplicationInfo(IAPJniEgame.getContext().getPackageName(),
							PackageManager.GET_META_DATA);
			if (null != ai) {
				metaData = ai.metaData;
			}
			if (null != metaData) {
				apiKey = metaData.getString(metaKey);
			}
		} catch (Exception e) {
		}
		return apiKey;
	}

}
