/*
 * Robolectric tests that send the broadcast to the manifest's receiver and check the single
 * notification it posts. The charging state picks the icon set: the "g" icons when plugged is 1
 * and the "r" icons when it is 0. The voltage is rounded to tenths of a volt and clamped to the
 * range 28 to 89.
 */
package ccc71.bmw.icons.mv1;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	private final Context context = RuntimeEnvironment.getApplication();

	// Sends the broadcast to the receiver that the manifest declares; null leaves an extra out
	private Notification send(Integer volt, Integer plugged) {
		Intent intent = new Intent().setClassName(context, "ccc71.bmw.icons.mv1.bmw_notification").putExtra("text", "Charging");
		if (volt != null)
			intent.putExtra("volt", volt);
		if (plugged != null)
			intent.putExtra("plugged", plugged);
		context.sendBroadcast(intent);
		// Runs the queued broadcast on the main looper so that onReceive has posted before the
		// notifications are read.
		ShadowLooper.idleMainLooper();
		StatusBarNotification[] posted = context.getSystemService(NotificationManager.class).getActiveNotifications();
		// Expecting exactly one notification after every send shows that repeated broadcasts
		// replace the notification rather than pile up.
		assertEquals(1, posted.length);
		return posted[0].getNotification();
	}

	@Test
	public void broadcastShowsAndUpdatesOneNotification() {
		Notification n = send(3749, 1);
		assertEquals(R.drawable.glevel37, n.getSmallIcon().getResId());
		assertEquals("3749mV", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Charging", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// 4120 unplugged maps to rlevel41, and the earlier notification has been replaced.
		assertEquals(R.drawable.rlevel41, send(4120, 0).getSmallIcon().getResId());
	}

	@Test
	public void iconRoundsAndClampsToItsSet() {
		// The rounding boundary is at 50: 3749 becomes 37 and 3750 becomes 38.
		assertEquals(R.drawable.rlevel37, send(3749, 0).getSmallIcon().getResId());
		assertEquals(R.drawable.rlevel38, send(3750, 0).getSmallIcon().getResId());
		// With no extras the title reads 2700mV, and 27 is clamped up to the lowest icon, 28.
		Notification missing = send(null, null);
		assertEquals(R.drawable.rlevel28, missing.getSmallIcon().getResId());
		assertEquals("2700mV", missing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// 2000 clamps up to 28, and 9000 clamps down to 89 in both sets.
		assertEquals(R.drawable.glevel28, send(2000, 1).getSmallIcon().getResId());
		assertEquals(R.drawable.glevel89, send(9000, 1).getSmallIcon().getResId());
		assertEquals(R.drawable.rlevel89, send(9000, 0).getSmallIcon().getResId());
	}
}
