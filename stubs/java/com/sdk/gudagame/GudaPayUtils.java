/*
 * Stand-in for the billing-control service (com.sdk.gudagame), which can't be
 * had here. It answers billing on unless a test's own call to setBilling
 * switched it off.
 */
package com.sdk.gudagame;

import android.content.Context;

public class GudaPayUtils {
	private static boolean billing = true;

	/** For tests only: whether isBilling answers billing on. */
	public static void setBilling(boolean on) {
		billing = on;
	}

	public static void isBilling(Context context, GudaPayCallback callback) {
		callback.onResult(billing, null);
	}
}
