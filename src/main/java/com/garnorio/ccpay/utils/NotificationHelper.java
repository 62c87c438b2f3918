/*
 * Posts tappable notifications for video and image events, each under a fixed id so a new one
 * replaces the previous one of its kind. Both show methods cancel the old id, build the
 * notification, attach a broadcast PendingIntent aimed at ClickNotificationReceiver with a "type"
 * extra, then post it. buildNotification handles the channel requirement and the icon choice
 * shared by both.
 */
package com.garnorio.ccpay.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.garnorio.ccpay.receivers.ClickNotificationReceiver;

public class NotificationHelper {

	public static void showVideoNotification(Context ctx, String title, String text, String tickerText) {
		// Id 1 is reserved for video notifications and id 2 for image ones.
		cancelNotification(ctx, 1);
		Notification n = buildNotification(ctx, title, text, tickerText);
		Intent intent = new Intent(ctx, ClickNotificationReceiver.class);
		intent.putExtra("type", "video");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The request code comes from the current time so each PendingIntent is distinct
			// rather than reused. FLAG_IMMUTABLE is added from Android 6, and Android 12 rejects
			// PendingIntents that have no mutability flag.
			n.contentIntent = PendingIntent.getBroadcast(ctx, (int) System.currentTimeMillis(), intent,
					PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			n.contentIntent = PendingIntent.getBroadcast(ctx, (int) System.currentTimeMillis(), intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		}

		postNotification(ctx, 1, n);
	}

	public static void showImageNotification(Context ctx, String title, String text, String tickerText) {
		cancelNotification(ctx, 2);
		Notification n = buildNotification(ctx, title, text, tickerText);
		Intent intent = new Intent(ctx, ClickNotificationReceiver.class);
		intent.putExtra("type", "image");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			n.contentIntent = PendingIntent.getBroadcast(ctx, (int) System.currentTimeMillis(), intent,
					PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			n.contentIntent = PendingIntent.getBroadcast(ctx, (int) System.currentTimeMillis(), intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		}

		postNotification(ctx, 2, n);
	}

	public static Notification buildNotification(Context ctx, String title, String text, String tickerText) {
		Notification n = new NotificationCompat.Builder(ctx).setSmallIcon(getNotificationIcon(ctx))
				.setContentTitle(title).setContentText(text).getNotification();
		// From Android 8 a notification shows only on a channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
					new NotificationChannel("lion_notice", "通知", NotificationManager.IMPORTANCE_DEFAULT));
			// The compat builder sets no channel here, so the notification is rebuilt with the
			// "lion_notice" channel id; creating a channel that already exists leaves it in place.
			n = Notification.Builder.recoverBuilder(ctx, n).setChannelId("lion_notice").build();
		}
		n.icon = getNotificationIcon(ctx);
		// The notification is removed when the user taps it.
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		n.tickerText = tickerText;
		return n;
	}

	private static void postNotification(Context ctx, int id, Notification n) {
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(id, n);
	}

	private static void cancelNotification(Context ctx, int id) {
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(id);
	}

	/**
	 * Prefers the app logo, then its icon, then the platform default icon; returns 0 only if the
	 * package lookup fails.
	 */
	private static int getNotificationIcon(Context ctx) {
		try {
			PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			int icon = info.applicationInfo.logo;
			if (icon == 0) {
				icon = info.applicationInfo.icon;
			}
			return icon == 0 ? android.R.mipmap.sym_def_app_icon : icon;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

}
