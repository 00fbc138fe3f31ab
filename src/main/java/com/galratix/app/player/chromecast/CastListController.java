/*
 * Custom RelativeLayout that inflates cast_list_controller and shows the item being cast as an
 * icon, title, subtitle and a play/pause button with a loading spinner. Clicks on the button or on
 * the surrounding container go to a single OnCastControllerChangedListener and are ignored until
 * one is set. setPlaybackStatus maps a MediaStatus player state, and for idle the idle reason, to
 * button visibility, drawable and spinner, so the stream type should be set through setStreamType
 * first. setIcon(Uri) downloads the image on a background thread and posts the bitmap back to the
 * icon view.
 */
package com.galratix.app.player.chromecast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.player.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class CastListController extends RelativeLayout{

	public interface OnCastControllerChangedListener {
		void onPlayPauseClicked(View v);
		void onTargetActivityInvoked(Context context);
	}
	
	private ImageView mIcon;
	private TextView mTitle;
	private TextView mSubTitle;
	private OnCastControllerChangedListener mListener;
	private ImageView mPlayPause;
	private View mContainer;
	/**
	 * Until setStreamType is called, buffered handling applies, which means the stop drawable
	 * while playing and a hidden button when idle.
	 */
	private int mStreamType = MediaInfo.STREAM_TYPE_BUFFERED;//ライブとライブ以外判定のため
	/**
	 * Last requested icon URI, used to skip repeat requests and to drop downloads that a newer
	 * request has replaced.
	 */
	private Uri mIconUri;

	public CastListController(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(R.layout.cast_list_controller, this);
		
		// Must follow inflation, because the views are looked up among the children it attached;
		// setupCallbacks then relies on the play/pause and container views stored here.
		loadViews();
		setupCallbacks();
	}
	
	private void loadViews() {
		mIcon = (ImageView) findViewById(R.id.iconView);
		mTitle = (TextView) findViewById(R.id.titleView);
		mSubTitle = (TextView) findViewById(R.id.subTitleView);
		setPlayPause((ImageView) findViewById(R.id.playPauseView));
		setContainer(findViewById(R.id.castControl));
	}
	
	private void setupCallbacks() {
		getPlayPause().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// The spinner appears at once on tap and stays until setPlaybackStatus or a
					// container tap hides it.
					setLoadingVisibility(true);
					mListener.onPlayPauseClicked(v);
				}
			}
		});
		
		getContainer().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					setLoadingVisibility(false);
					// The listener receives the icon view's context rather than a stored one.
					mListener.onTargetActivityInvoked(mIcon.getContext());
				}
			}
		});
	}
	
	public void setLoadingIcon() {
		mIcon.setImageResource(R.drawable.pake_nowprinting);
	}
	
	public void setIcon(Bitmap bm) {
		mIcon.setImageBitmap(bm);
	}
	
	public void setIcon(final Uri uri) {
		// A repeat request for an equal URI returns without downloading again.
		if(mIconUri != null && mIconUri.equals(uri)){
			return;
		}
		mIconUri = uri;
		new Thread(new Runnable() {
			private Bitmap bm = null;
			@Override
			public void run() {
				InputStream in = null;
				try { 
					in = FirebasePerfUrlConnection.openStream( new URL( uri.toString()));
					bm = BitmapFactory.decodeStream( in ); 
				}
				catch (Exception e) { 
					// Any failure, including a null uri, leaves bm null, so the posted step then
					// clears the icon.
					e.printStackTrace(); 
				}
				finally {
					if (in != null) {
						try { in.close(); } catch (IOException e) { e.printStackTrace(); }
					}
				}
				// View.post moves the result onto the UI thread, where the ImageView may be
				// updated.
				mIcon.post(new Runnable() {
					@Override
					public void run() {
						// Reference comparison: the bitmap is applied only while mIconUri still
						// holds this same Uri object, so a download for an earlier request is
						// dropped once a newer call has replaced it.
						if (uri == mIconUri) {
							setIcon(bm);
						}
					}
				});
				
			}
		}).start();
	}
	
	public void setTitle(String title) {
		mTitle.setText(title);
	}
	
	public void setSubTitle(String subTitle) {
		mSubTitle.setText(subTitle);
	}
	
	/**
	 * Null is ignored, so a listener once set cannot be removed through this method.
	 */
	public void setOnCastControllerChangedListener(OnCastControllerChangedListener listener) {
		if (listener != null) {
			mListener = listener;
		}
	}
	
	public void setStreamType(int type){
		mStreamType = type;
	}

	public void setPlaybackStatus(int state, int idleReason) {
		// The play02 drawable serves both the paused state and the cancelled live idle state; it
		// is loaded again on every call.
		Drawable pauseDrawable =  getResources().getDrawable(R.drawable.btn_remocon_play02);
		
		//状態のチェック
		switch (state) {
		case MediaStatus.PLAYER_STATE_IDLE:
			
			// Only the buffered and live stream types are handled here. Any other value leaves the
			// button and spinner unchanged in the idle state.
			switch (mStreamType) {
			case MediaInfo.STREAM_TYPE_BUFFERED:
				getPlayPause().setVisibility(View.INVISIBLE);
				setLoadingVisibility(false);
				break;
			case MediaInfo.STREAM_TYPE_LIVE:
				switch (idleReason) {
				// For live streams only a cancelled idle keeps the button visible with the play02
				// drawable; any other idle reason hides it.
				case MediaStatus.IDLE_REASON_CANCELED:
					getPlayPause().setVisibility(View.VISIBLE);
					getPlayPause().setImageDrawable(pauseDrawable);
					setLoadingVisibility(false);
					break;
				default:
					getPlayPause().setVisibility(View.INVISIBLE);
					setLoadingVisibility(false);
					break;
				}
				break;
			}
			
			break;
		case MediaStatus.PLAYER_STATE_PLAYING:
			getPlayPause().setVisibility(View.VISIBLE);
			// The drawable depends on the stream type: live shows play02, every other type shows
			// stop02.
			getPlayPause().setImageDrawable(getPauseStopButton());
			setLoadingVisibility(false);
			break;
		case MediaStatus.PLAYER_STATE_PAUSED:
			getPlayPause().setVisibility(View.VISIBLE);
			getPlayPause().setImageDrawable(pauseDrawable);
			setLoadingVisibility(false);
			break;
		case MediaStatus.PLAYER_STATE_BUFFERING:
			getPlayPause().setVisibility(View.INVISIBLE);
			setLoadingVisibility(true);
			break;
		// Unrecognised states hide both the button and the spinner.
		default:
			getPlayPause().setVisibility(View.INVISIBLE);
			setLoadingVisibility(false);
			break;
		}
	}

	private Drawable getPauseStopButton(){
		// Any stream type except live gets the stop drawable.
		switch (mStreamType) {
		case MediaInfo.STREAM_TYPE_BUFFERED:
			return getResources().getDrawable(R.drawable.btn_remocon_stop02);
		case MediaInfo.STREAM_TYPE_LIVE:
			return getResources().getDrawable(R.drawable.btn_remocon_play02);
		default:
			return getResources().getDrawable(R.drawable.btn_remocon_stop02);
		}
	}
	
	private void setLoadingVisibility(boolean show) {
		// Looked up on every call rather than cached; GONE keeps the hidden spinner out of the
		// layout.
		ProgressBar bar = (ProgressBar) findViewById(R.id.loadingView);
		if (show) {
			bar.setVisibility(View.VISIBLE);
		} else {
			bar.setVisibility(View.GONE);
		}
	}

	public ImageView getPlayPause() {
		return mPlayPause;
	}

	public void setPlayPause(ImageView mPlayPause) {
		this.mPlayPause = mPlayPause;
	}

	public View getContainer() {
		return mContainer;
	}

	public void setContainer(View mContainer) {
		this.mContainer = mContainer;
	}

}
