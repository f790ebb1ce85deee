/*
 * Handles the broadcast from a notification's cancel action. It stores false under the
 * fixed-notification key in the SETTINGS preferences, shows an info toast and cancels the
 * notification whose id arrives in the intent.
 */
package com.belrivio;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.statusmaker.vidx.R;

import es.dmoral.toasty.Toasty;

public class ButtonReceiver extends BroadcastReceiver {

	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public static String logTag = ButtonReceiver.class.getCanonicalName();

	// turns the fixed notification setting off and dismisses the notification
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(logTag, "cancel button clicked");
		preferences = context.getSharedPreferences(
				"SETTINGS",
				Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		
		preferencesEditor.putBoolean(context.getResources().getString(R.string.fixedNotificationToggle), false);
		// apply writes to disk asynchronously, but the in-memory preference value changes at once.
		preferencesEditor.apply();
		
		// A missing notificationId extra yields 0, so in that case the notification with id 0 is
		// the one cancelled.
		int notificationID=intent.getIntExtra("notificationId", 0);
		Toasty.info(context,context.getResources().getString(R.string.disabled_fixed_notification), Toast.LENGTH_SHORT, true).show();
		
		NotificationManager mNotifyMgr =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(notificationID);
	}
}
