/*
 * Static bridge between the native game code and Java. Native methods pass purchase results and
 * flags to the native side, and the static Java methods handle orders, exits and consult links.
 * setParam must run first: it stores the activity, context and channel id and creates iapHandler,
 * which every posting or toasting method relies on. A purchase calls orderShop, which sets
 * truePayCode and posts ORDER. The handler then calls order(), and each of its branches and pay
 * callbacks ends in orderSuccess or orderFaild.
 */
package com.Calderia.Spacepigman.egame;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.sdk.gudagame.GudaPayCallback;
import com.sdk.gudagame.GudaPayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 与C++交互接口
 */
public class IAPJniEgame {

	/** 运营商类型 */
	public static int operator = 5;

	public final static String MM_APPID = "TOOL";

	/**
	 * Refreshed by setParam and by every order() call from isNetworkAvailable, and cleared by
	 * networkError1.
	 */
	public static boolean isNetwork = true; // 是否有网络
	private static AppActivity activity;
	private static Context context;

	private static IAPHandlerEgame iapHandler; // 主线程Handler
	private static String zzx_cid; // 有讯的渠道

	/**
	 * Read each time a consult intent is built, so a changed value takes effect on the next
	 * consult.
	 */
	public static String qq_number = "123456789";
	public static String phone_number = "10086";

	/**
	 * Written by orderShop and read later by order() on the handler thread, so it holds only the
	 * code of the most recent orderShop call.
	 */
	public static String truePayCode = "";

	public static void setParam(AppActivity activity, Context context,
			String zzxCid) {
		IAPJniEgame.activity = activity;
		IAPJniEgame.context = context;
		IAPJniEgame.zzx_cid = zzxCid;
		// Main looper, so messages posted from a native thread still run their toasts and SDK
		// calls on the UI thread.
		iapHandler = new IAPHandlerEgame(activity, Looper.getMainLooper());

		isNetwork = IAPUtilEgame.isNetworkAvailable();
		EgamePay.init(activity);
		// The billing query runs only when a network is present; otherwise _isBilling keeps its
		// default of true.
		if (isNetwork) {
			GudaPayUtils.isBilling(context, new GudaPayCallback() {
				@Override
				public void onResult(boolean sucess, Object data) {
					// May arrive after setParam returns. A false result later makes order() report
					// success without calling EgamePay.
					_isBilling = sucess;
				}
			});
		}

		// Per the native docs below, 0 shows the turntable, 1 turns the icon off and 2 enables the
		// quit-dialog gift once. These calls need megjb loaded, which CmgameApplication.onCreate
		// does.
		IAPJniEgame.setShowTurntable(0); // 设置是否打开转盘
		IAPJniEgame.setAyxIcon(1); // 设置是否开启点锝游icon
		IAPJniEgame.setQuitPackage(2); // 设置退出礼包次数
	}

	/** 获取context */
	public static Context getContext() {
		return context;
	}

	/** 获取AppActivity */
	public static AppActivity getAppActivity() {
		return activity;
	}

	/** 获取Handler */
	public static Handler getIAPHandler() {
		return iapHandler;
	}

	/** 获取有讯渠道 */
	public static String getZzxCid() {
		return zzx_cid;
	}

	public static void Stat(int templateId, int billingIndex, int pages,
			int gold) {
	}

	public static void statData(String orderResult) {
	}

	// 打开更多游戏
	public static void clickMoreGame() {
		Log.e("更多游戏。。。", "");
		// Handled on the main looper, where EgamePay.moreGame is called with the stored activity.
		Message message = iapHandler.obtainMessage(IAPHandlerEgame.MOREGAME);
		iapHandler.sendMessage(message);
	}

	// 显示购买成功的消息
	public static void showBuySuccess() {
		Message msg = iapHandler.obtainMessage(IAPHandlerEgame.SHOW_BUY_SUCCESS);
		iapHandler.sendMessage(msg);
	}

	// 发送退出对话框消息
	public static void showQuitDialog() {
		// Uses the EgamePay exit flow, unlike showDialog, which kills the process directly.
		exitGame();
	}

	/**
	 * While true, orders go through EgamePay. While false, order() reports success without a
	 * payment.
	 */
	public static boolean _isBilling = true;

	// 收费 shopType===>对应第几卷 shopId=====>对应第几个礼包 shopCnt====>购买的数量
	public static void orderShop(final int shopType, final int shopId,
			int shopCnt, int shopSrc) {
		// Example: shopType 1 and shopId 7 give TOOL6; a pair with no mapping gives an empty code.
		truePayCode = IAPUtilEgame.getMobilePayCode(shopType, shopId);
		Message message = iapHandler.obtainMessage(IAPHandlerEgame.ORDER);
		message.arg1 = shopType;
		message.arg2 = shopId;
		iapHandler.sendMessage(message);
	}

	public static void order() {
		// Rechecks connectivity at order time instead of relying on the value from setParam.
		isNetwork = IAPUtilEgame.isNetworkAvailable();

		if (!isNetwork) {
			Toast.makeText(context, "需要联网", Toast.LENGTH_LONG).show();
			// 没有网络,调用计费失败
			orderFailedByIAP();

		} else if (_isBilling) {
			Log.e("mPaycode", truePayCode);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("toolsAlias", truePayCode);
			// Each listener callback sends exactly one native result: success from paySuccess, and
			// failure from payFailed and payCancel.
			EgamePay.pay(activity, params, new EgamePayListener() {
				@Override
				public void paySuccess(Map paramMap) {
					// 显示购买成功
					Toast.makeText(IAPJniEgame.context, "支付成功",
							Toast.LENGTH_LONG).show();

					IAPJniEgame.orderSuccessByIAP();

				}

				@Override
				public void payFailed(Map paramMap, int errorCode) {
					Toast.makeText(IAPJniEgame.context, "支付失败",
							Toast.LENGTH_LONG).show();
					Log.e("errorInt", String.valueOf(errorCode));
					IAPJniEgame.orderFailedByIAP();
				}

				@Override
				public void payCancel(Map paramMap) {
					Toast.makeText(IAPJniEgame.context, "支付取消",
							Toast.LENGTH_LONG).show();
					IAPJniEgame.orderFailedByIAP();
				}
			});
		} else {
			// With billing off, native code receives success although no payment was made.
			orderSuccess();
		}
	}

	// 显示输入框消息
	public static void showInputBox(int srcId, int shopId) {
	}

	// 验证兑换卷号
	public static void checkAwardCode(String awardCode) {
	}

	/**
	 * 计费成功
	 */
	public static void orderSuccessByIAP() {
		orderSuccess();
	}

	/**
	 * 计费失败
	 */
	public static void orderFailedByIAP() {
		orderFaild();
	}

	public static void exitGame() {
		// Only the exit callback finishes the activity and stops the VM with System.exit(0);
		// cancel leaves the game running.
		EgamePay.exit(activity, new EgameExitListener() {
			@Override
			public void exit() {
				// 结束Activity并退出进程
				activity.finish();
				System.exit(0);
			}

			@Override
			public void cancel() {
			}
		});
	}

	public static void duihuanPackage() {
		Log.e("点击礼包", "......");
	}

	public static void zpGetAward(int srcId) {
	}

	public static void zpExchange(int code, String prizeId, String p_name,
			String p_number) {
	}

	public static void showDialog() {
		// The handler kills the process directly and skips the EgamePay exit flow used by
		// showQuitDialog.
		Message msg = iapHandler.obtainMessage(IAPHandlerEgame.SHOW_QUIT_DIALOG);
		iapHandler.sendMessage(msg);
	}

	public static void clickCDkey() {
	}

	// 联网失败调用这个控制
	public static void networkError1() {
		// Marks the network as lost before asking native code to stop billing; order() still
		// rechecks the network on its own.
		isNetwork = false;
		// 调用c++停止计费
		networkError();
	}

	/**
	 * 联网失败调用c++停止计费
	 */
	public static native void networkError();

	public static void showSunmitHint() {
		Toast.makeText(context, "提交成功！", Toast.LENGTH_LONG).show();
	}

	/**
	 * 设置是否打开转盘的参数
	 * 
	 * @param arg
	 *            arg = 0,显示转盘，arg = 1， 关闭转盘
	 */
	public static native void setShowTurntable(int arg);

	/**
	 * 设置是否直接调sdk 计费
	 * 
	 * @param arg
	 *            arg=1,直接调sdk ，arg=0 先判断是否第一次 如果是第一次下载，就走计费控制中心，否则直接调sdk
	 */
	public static native void setSdkPay(int arg);

	/**
	 * 设置是否打开点游icon
	 * 
	 * @param arg
	 *            arg = 0,显示点游icon，arg=1,不开启点游icon
	 */
	public static native void setAyxIcon(int arg);

	/**
	 * 设置退出游戏对话框中的礼包的次数
	 * 
	 * @param arg
	 *            arg == 0 关闭退出对话框中的礼包 arg == 1 关闭退出frco 功能 arg == 2
	 *            开启退出对话框中的礼包，一次 arg == 3 开启退出对话框中的礼包，两次 arg == 4 关闭微信支付功能
	 */
	public static native void setQuitPackage(int arg);

	/**
	 * 开启兑换礼包
	 * 
	 * @param arg
	 *            arg == 0 开启，arg == 1 关闭
	 */
	public static native void setDuihuanPackage(int arg);

	/**
	 * 兑换成功后调用此函数
	 * 
	 * @param id
	 *            礼包id
	 * @param arg
	 *            次数
	 */
	public static native void sendDuihuanPackage(int id, int arg);

	/**
	 * 返回兑换礼包函数
	 * 
	 * @param arg
	 *            arg == 0 就是没兑换过，arg == 1 兑换成功
	 */
	public static native void setDuihuanPackageStatus(int arg);

	/**
	 * 计费成功后调用，这个函数一定要调
	 */
	public static native void orderSuccess();

	/**
	 * 计费失败
	 */
	public static native void orderFaild();

	public static native void setAuditVer(int ver);

	public static native void setAuditPackageA(int arg);

	public static native void setAuditPackageB(int arg);

	/**
	 * 这个函数一定要调
	 * 
	 * @param arg
	 *            arg == 0 关闭支付功能， arg == 1开启支付功能
	 */
	public static native void isShowPayFont(int arg);

	/**
	 * 开启活动功能
	 * 
	 * @param arg
	 *            arg == 0 开启活动功能， arg == 1 关闭活动功能
	 */
	public static native void setShowAtivity(int arg);

	/**
	 * 有讯反馈
	 */
	public static void clickFeedback(final String userId, final String contact) {
	}

	/**
	 * qq咨询
	 */
	public static void clickQQConsult() {
		Log.e("clickQQConsult", "clickQQConsult");
		// The handler switches only on what, so a plain new Message works the same as
		// obtainMessage here.
		Message msg = new Message();
		msg.what = IAPHandlerEgame.OPEN_QQ;
		iapHandler.sendMessage(msg);
	}

	public static void openQQ() {
		Intent i = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq_number));
		activity.startActivity(i);
	}

	/**
	 * 电话咨询
	 */
	public static void clickPhoneConsult() {
		Log.e("clickPhoneConsult", "clickPhoneConsult");
		Message msg = new Message();
		msg.what = IAPHandlerEgame.CALL_TEL;
		iapHandler.sendMessage(msg);
	}

	public static void callTel() {
		// ACTION_CALL places the call directly instead of opening the dialer, and Android requires
		// the CALL_PHONE permission for it.
		Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ phone_number));
		activity.startActivity(i);
	}

}
