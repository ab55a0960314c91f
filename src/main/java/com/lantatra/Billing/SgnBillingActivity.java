package com.lantatra.Billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.lantatra.Microtransactions.SGNProductStore;

/**
 * Buys the product named by the extra "product" from the app store. A paid purchase is recorded
 * with the microtransactions server and returned as RESULT_OK with the same "product"; anything
 * else returns RESULT_CANCELED.
 */
public class SgnBillingActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String product = getIntent().getStringExtra("product");
		AppStore.Purchase purchase = AppStore.buy(product);
		if (purchase.paid) {
			Log.d("MTX", "Bought " + product);
			String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			SGNProductStore.recordTransaction(product, deviceId, purchase.orderId);

			Intent result = new Intent();
			result.putExtra("product", product);
			setResult(RESULT_OK, result);
		} else {
			Log.d("MTX", "Not bought " + product);
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
