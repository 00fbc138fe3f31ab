/*
 * Turns HDMI broadcasts into the stored plug state in HdmiRegistry. getEvents lists the supported
 * broadcast kinds, and each one gives its action name and how to read the state from the extras.
 * newIntentFilter subscribes to every such action, and onReceive applies the first kind whose
 * action matches.
 */
package jp.co.ixnerex.drm.android.os.hdmi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * HDMIブロードキャストイベントを受信する。<br/>
 * {@link HdmiRegistry} に状態を反映する。
 */
public class HdmiBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Bundle e = intent.getExtras();
		// Intents without extras are ignored, which leaves the stored state as it was.
		if (e == null) {
			return;
		}

		HdmiEvent[] events = getEvents();
		for (int i = 0; i<events.length; ++i) {
			HdmiEvent event = events[i];
			if (event.action().equals(action)) {
				// 状態が変わらなければ書き換えない。
				new HdmiRegistry(context).setPluggedIn(event.isInUse(e));			
				break;
			}
		}
	}

	/**
	 * 本クラスが対応するHdmiイベントのアクションを持つフィルターを生成して返す。
	 * 
	 * @return インテントフィルター
	 */
	public static IntentFilter newIntentFilter() {
		IntentFilter filter = new IntentFilter();
		HdmiEvent[] events = getEvents();
		for (int i = 0; i<events.length; ++i) {
			filter.addAction(events[i].action());
		}
		return filter;
	}

	/**
	 * An action name plus a rule for reading the plug state from that broadcast's extras.
	 */
	public interface HdmiEvent {
		String action();
		boolean isInUse(Bundle extras);
	}
	
	public static final class PluggedHdmiEvent implements HdmiEvent {

		@Override
		public String action() {
			return "android.intent.action.HDMI_PLUGGED";
		}

		@Override
		public boolean isInUse(Bundle extras) {
			// A missing state extra reads as false, meaning unplugged.
			return extras.getBoolean("state");
		}

	}
	
	public static final class SonyEricssonHdmiEvent implements HdmiEvent {

		@Override
		public String action() {
			return "com.sonyericsson.intent.action.HDMI_EVENT";
		}

		@Override
		public boolean isInUse(Bundle extras) {
			// Compared ignoring case; any other value or a missing extra means not in use.
			return "HDMI_IN_USE".equalsIgnoreCase(extras.getString("com.sonyericsson.intent.extra.HDMI_STATE"));
		}

	}

	/**
	 * New instances are made on each call, and their order is the order in which onReceive tries
	 * to match.
	 */
	public static HdmiEvent[] getEvents() {
		return new HdmiEvent[] {
				new PluggedHdmiEvent(),
				new SonyEricssonHdmiEvent(),
		};
	}

}
