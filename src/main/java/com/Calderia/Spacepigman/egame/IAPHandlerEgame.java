/*
 * Turns integer message codes posted through IAPJniEgame into actions run on the handler's looper:
 * toasts, JNI order callbacks, EgamePay calls and process exit. IAPJniEgame.setParam builds it on
 * the main looper, so this UI work runs there whichever thread posted. Each case reads only
 * msg.what, plus msg.obj as a String for STAT_DATA and DUIHUANSUCCESS. Codes without a case, such
 * as INIT_FINISH or NETWORK, fall through the switch and do nothing.
 */
package com.Calderia.Spacepigman.egame;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;

/**
 * 与C++交互的handler
 * 
 */
public class IAPHandlerEgame extends Handler {
	// 初始化
	public static final int INIT_FINISH = 10000;
	// 退出游戏
	public static final int SHOW_QUIT_DIALOG = 10004;
	// 提交兑换
	public static final int SUNMIT = 20001;
	// 兑换成功
	public static final int DUIHUANSUCCESS = 30001;
	// 提示网络不可用
	public static final int NETWORK = 40001;
	//该计费点不支持sdk计费弹出提示框用
	public static final int CONFIRM_PAY = 40002;
	// QQ咨询
	public static final int OPEN_QQ = 50001;
	// 电话咨询
	public static final int CALL_TEL = 50002;
	// 更多游戏
	public static final int MOREGAME = 50003;
	// 显示购买成功
	public static final int SHOW_BUY_SUCCESS = 60001;
	/**
	 * Used only as the toast context for SHOW_BUY_SUCCESS; the other cases go through
	 * IAPJniEgame's static state instead.
	 */
	private AppActivity context;

	public IAPHandlerEgame(AppActivity context) {
		this.context = context;
	}

	/**
	 * Form used by setParam; it binds the handler to the given looper rather than to the calling
	 * thread's looper.
	 */
	public IAPHandlerEgame(AppActivity context, Looper looper) {
		super(looper);
		this.context = context;
	}

	// 计费成功
	public static final int BUYSUCCESS = 10005;
	// 计费失败
	public static final int BUYFAILD = 10006;
	// 收费
	public static final int ORDER = 10007;
	// 统计
	public static final int STAT_DATA = 11000;

	// 计费短信初始话完成
	public static final int BILL_FINISH = 10001;
	// 短信初始化查询完成
	public static final int QUERY_FINISH = 10002;
	// 短信注销成功
	public static final int UNSUB_FINISH = 10003;
	// 更多游戏对话框
	public static Dialog dialog;
	// 资讯输入框
	public EditText editTextName;
	public TextView textView;

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		// ORDER arrives from orderShop with arg1 and arg2 set, but order() takes its pay code from
		// IAPJniEgame.truePayCode, not from the message.
		switch (msg.what) {
		case SHOW_QUIT_DIALOG: // 退出(2)
			showQuit();
			break;
		case SHOW_BUY_SUCCESS:
			Toast.makeText(this.context, "购买成功！", Toast.LENGTH_LONG).show();
			break;
		case BUYSUCCESS: // 成功
			IAPJniEgame.orderSuccessByIAP();
			break;
		case SUNMIT: // 提交兑换
			IAPJniEgame.showSunmitHint();
			break;
		case ORDER:
			IAPJniEgame.order();
			break;
		case BUYFAILD:// 失败
			IAPJniEgame.orderFailedByIAP();
			break;
		case STAT_DATA:
			IAPJniEgame.statData((String) msg.obj);
			break;
		case DUIHUANSUCCESS: // 领取成功
			Toast.makeText(IAPJniEgame.getContext(), (String) msg.obj,
					Toast.LENGTH_LONG).show();
			break;

		case CALL_TEL:
			IAPJniEgame.callTel();
			break;

		case OPEN_QQ:
			IAPJniEgame.openQQ();
			break;

		case MOREGAME:
			EgamePay.moreGame(IAPJniEgame.getAppActivity());
			break;

		}

	}

	/** 显示退出框 */
	private void showQuit() {
		// Ends the app by killing its own process at once, so no activity teardown runs after this
		// point.
		Log.i("IAPJni", "退出游戏对话框");
		// 通过杀死进程来实现退出
		Process.killProcess(Process.myPid());
	}

	public static class DialogMessage {
		public String titile, message;

		public DialogMessage(String titile, String message) {
			this.titile = titile;
			this.message = message;
		}
	}

}
