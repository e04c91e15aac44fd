/* Stand-in for the billing-control service's callback (see GudaPayUtils). */
package com.sdk.gudagame;

public interface GudaPayCallback {
	void onResult(boolean success, Object data);
}
