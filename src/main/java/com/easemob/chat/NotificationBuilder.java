/*
 * Wraps Notification.Builder: the constructor copies the fields of an existing Notification,
 * together with the given title, texts, intents, large icon, progress and priority, into a new
 * builder. Callers may then add actions or apply a big-view style before calling build. Each style
 * constructor binds itself to the shared builder, so a style call only takes effect if it comes
 * before build, and a later style call replaces an earlier one.
 */
package com.easemob.chat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

class NotificationBuilder {

	private Notification.Builder builder;

	/**
	 * Notification.Builder(Context) and several setters used here are deprecated on newer Android
	 * versions, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	public NotificationBuilder(Context ctx, Notification n, CharSequence title, CharSequence text,
	        CharSequence contentInfo, RemoteViews tickerView, int number,
	        PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon,
	        int progressMax, int progress, boolean progressIndeterminate, boolean useChronometer, int priority, CharSequence subText) {

		// Flag bits of n become booleans: flags containing FLAG_AUTO_CANCEL turn on auto-cancel,
		// and FLAG_HIGH_PRIORITY decides whether the full-screen intent is marked high priority.
		builder = new Notification.Builder(ctx).setWhen(n.when).setSmallIcon(n.icon, n.iconLevel)
		        .setContent(n.contentView).setTicker(n.tickerText, tickerView).setSound(n.sound, n.audioStreamType)
		        .setVibrate(n.vibrate).setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
		        .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
		        .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
		        .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(n.defaults)
		        .setContentTitle(title).setContentText(text).setSubText(subText).setContentInfo(contentInfo)
		        .setContentIntent(contentIntent).setDeleteIntent(n.deleteIntent)
		        .setFullScreenIntent(fullScreenIntent, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
		        .setLargeIcon(largeIcon).setNumber(number).setUsesChronometer(useChronometer)
		        .setPriority(priority).setProgress(progressMax, progress, progressIndeterminate);
	}
	
	/**
	 * Builds from whatever the builder holds now, including any actions or style added after
	 * construction.
	 */
	public Notification build(){
		return builder.build();
	}
	
	/**
	 * Actions accumulate on the builder in call order.
	 */
	public void addAction (int icon, CharSequence title, PendingIntent intent){
		builder.addAction(icon, title, intent);
	}
	
	@SuppressWarnings("deprecation")
    public void setBigPictureStyle(CharSequence bigContentTitle, boolean noIconInSummary, CharSequence summaryText, Bitmap bitmap, Bitmap bigLargeIcon, boolean useBigLargeIcon){
        Notification.BigPictureStyle bigStype = new Notification.BigPictureStyle(builder).setBigContentTitle(bigContentTitle).bigPicture(bitmap);
        
        // The big large icon is replaced only when useBigLargeIcon is true; otherwise the large
        // icon from the constructor stays.
        if(useBigLargeIcon){
        	bigStype.bigLargeIcon(bigLargeIcon);
        }
        
        // Summary text is applied only when noIconInSummary is true; the other two style methods
        // follow the same rule.
        if(noIconInSummary){
        	bigStype.setSummaryText(summaryText);
        }
    }
	
	@SuppressWarnings("deprecation")
    public void setBigTextStyle(CharSequence title, boolean noIconInSummary, CharSequence summary, CharSequence bigText){
	    Notification.BigTextStyle style = new Notification.BigTextStyle(builder).setBigContentTitle(title)
	            .bigText(bigText);
	    if(noIconInSummary){
	        style.setSummaryText(summary);
	    }
	}
	
	@SuppressWarnings("deprecation")
    public void setInboxStyle(CharSequence title, boolean noIconInSummary, CharSequence summary, ArrayList<CharSequence> textLines){
	    Notification.InboxStyle style = new Notification.InboxStyle(builder).setBigContentTitle(title);
	    if(noIconInSummary){
	        style.setSummaryText(summary);
	    }
	    // Lines are added in list order; a null list throws NullPointerException.
	    for(CharSequence line : textLines){
	        style.addLine(line);
	    }
	}
	
}
