/*
 * Shows the user ID reported by PaymentUnity in the activity_billing_1 layout, after a Chinese
 * label.
 */
package com.game.tangguo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.Jalvivik.PaymentUnity;
import com.tgss.ikeller.R;

public class AboutActivity extends Activity {
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billing_1);
		TextView tv = findViewById(R.id.userid);
		long userId = PaymentUnity.getUserId(this);
		tv.setText("用户ID:"+Long.toString(userId));
	}
}
