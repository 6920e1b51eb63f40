/*
 * Delivers each received broadcast to the subclass, which fills text, level and icon, then posts
 * one low-importance notification built from those fields, with the title coming from formatData.
 * Because the id is fixed, a later broadcast replaces the shown notification instead of adding
 * another.
 */
package ccc71.at.icons;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the battery monitor's broadcast, lets the icon pack fill text, level and icon, and posts
 * them as one notification that each new broadcast updates.
 */
public abstract class notification extends BroadcastReceiver {
	/**
	 * Passing this same id to notify on every broadcast is what makes each post update the
	 * existing notification.
	 */
	private static final int notification_id = 1;
	private static final String channel_id = "battery";

	protected String text;
	protected int level;
	protected int icon;

	protected abstract void prepareData(Context context, Intent intent, boolean supports_notifications);

	protected abstract String formatData(Context context, int level);

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// This must run before the builder, because the builder reads icon, level and text
		// straight from the fields that prepareData sets.
		prepareData(context, intent, manager.areNotificationsEnabled());
		manager.createNotificationChannel(new NotificationChannel(channel_id, "Battery", NotificationManager.IMPORTANCE_LOW));
		Notification n = new Notification.Builder(context, channel_id)
			.setSmallIcon(icon)
			.setContentTitle(formatData(context, level))
			.setContentText(text)
			.build();
		manager.notify(notification_id, n);
	}
}
