/*
 * Shows a message in a floating window added straight to the WindowManager and sized as a fraction
 * of the screen. The close button removes the window. The open button starts the given intent,
 * removes the window and cancels the notifications. The static IS_SHOW flag stops a second window
 * while one is showing, and both buttons clear it. If a window is removed any other way, the flag
 * stays set and later calls show nothing.
 */
package com.galratix.app.vplayer.notification;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;

public class NotificationDialog {


	/**
	 * This flag is shared across all calls in the process, not kept per context.
	 */
	private static boolean IS_SHOW=false;

	@SuppressLint("InflateParams")
	public static void display(final Context context, final Intent intent,float widthratio,float heightratio,String message) {
		// Clamps the ratios: width to 0.5–1.0 and height to 0.3–1.0, so 0.2 becomes 0.5 and 1.4
		// becomes 1.0.
		if(widthratio<0.5){widthratio=0.5f;}
		if(widthratio>1.0){widthratio=1.0f;}
		if(heightratio<0.3){heightratio=0.3f;}
		if(heightratio>1.0){heightratio=1.0f;}
		WindowManager wm;
		LayoutInflater inflater;
		RelativeLayout customView;
		LinearLayout relativeLayout;
		wm= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		customView = (RelativeLayout)inflater.inflate(R.layout.dialog_overlay, null);
		relativeLayout  = (LinearLayout)inflater.inflate(R.layout.activity_push_notification, null);
		TextView tx = (TextView) relativeLayout.findViewById(R.id.push_title);
		tx.setText(message);

		Button closeButton = (Button) relativeLayout.findViewById(R.id.push_close_btn);
		closeButton.setText(context.getString(R.string.notification_cancel));
		closeButton.setOnClickListener(new OnClickListener(){
			public void onClick(final View v) {
				WindowManager wm = (WindowManager)v.getContext().getSystemService(Context.WINDOW_SERVICE);
				// Climbs three parents from the button to reach the view that was added to the
				// window. If the nesting of the two layouts changes, a different view gets passed
				// here.
				wm.removeViewImmediate((View) v.getParent().getParent().getParent());
				IS_SHOW=false;
			}
		});
		Button okButton = (Button) relativeLayout.findViewById(R.id.push_open_btn);
		okButton.setText(context.getString(R.string.notification_complete));
		okButton.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// NEW_TASK is needed because the activity is started from the view's context, not
				// from an activity task. CLEAR_TOP drops the activities above an existing
				// instance.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("push_notification_invoke", 1);

				v.getContext().startActivity(intent);
				WindowManager wm = (WindowManager)v.getContext().getSystemService(Context.WINDOW_SERVICE);
				wm.removeViewImmediate((View) v.getParent().getParent().getParent());
				NotificationManager notificationManager = (NotificationManager)v.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
				// Clears every notification this app has posted, not only the one that led here.
				notificationManager.cancelAll();
				IS_SHOW=false;
			}
		});


		DisplayMetrics metrics 	= context.getResources().getDisplayMetrics();
		int pxWidth 			= metrics.widthPixels;
		int pxHeight 			= metrics.heightPixels;
		// Example: a 1080×1920 screen with ratios 0.8 and 0.5 gives a 864×960 window.
		pxWidth=(int) (pxWidth*widthratio);
		pxHeight=(int) (pxHeight*heightratio);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				pxWidth,
				pxHeight,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
						? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
				PixelFormat.TRANSLUCENT
				);
		// While a window is showing, the views built above are dropped without being added.
		if(IS_SHOW==false){
			wm.addView(customView, params);
			LinearLayout.LayoutParams relative = new LinearLayout.LayoutParams(pxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
			relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
			customView.addView(relativeLayout, relative);
			IS_SHOW=true;
		}
	}

}
