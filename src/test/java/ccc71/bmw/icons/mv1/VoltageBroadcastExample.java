package ccc71.bmw.icons.mv1;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start example: stands in for the battery monitor that sends this icon pack its broadcast.
 * It sends the extras given as -Dtext, -Dvolt and -Dplugged and prints the notification posted.
 */
@RunWith(RobolectricTestRunner.class)
public class VoltageBroadcastExample {
	@Test
	public void send() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent().setClassName(context, "ccc71.bmw.icons.mv1.bmw_notification");
		// An extra is only added when its property is set, so leaving one out tests the
		// missing-extra defaults.
		if (System.getProperty("text") != null)
			intent.putExtra("text", System.getProperty("text"));
		for (String name : new String[] { "volt", "plugged" }) {
			if (System.getProperty(name) != null)
				intent.putExtra(name, Integer.parseInt(System.getProperty(name)));
		}
		context.sendBroadcast(intent);
		// The receiver only runs once the main looper is idled.
		ShadowLooper.idleMainLooper();
		// If nothing was posted, indexing [0] throws instead of printing.
		Notification n = context.getSystemService(NotificationManager.class).getActiveNotifications()[0].getNotification();
		System.out.println("icon " + context.getResources().getResourceEntryName(n.getSmallIcon().getResId())
			+ ", title " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
			+ ", text " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}
}
