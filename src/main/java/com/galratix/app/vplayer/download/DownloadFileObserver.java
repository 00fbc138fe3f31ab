/*
 * Turns file events in a watched download folder into progress display and completion handling for
 * the downloads of one content id. For each event it walks the monitored files inherited from
 * DownloadObserver and finds each one's running DownloadTask through the DownloadClient singleton.
 * It acts only when that task's content id equals getProductId() and its file name equals the
 * event path. MODIFY refreshes the visible size text and progress bar, and CLOSE_WRITE hands the
 * monitored file to the subclass's closeWrite once a database row for that file name exists.
 */
package com.galratix.app.vplayer.download;

import android.content.Context;
import android.os.FileObserver;
import android.view.View;

import com.galratix.app.download.DownloadObserver;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.DownloadRequest;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ConcurrentModificationException;

/**
 * DLファイル監視オブザーバー
 */
public abstract class DownloadFileObserver extends DownloadObserver {

	public DownloadFileObserver(Context context, String folderPath, String contentId) {
		super(context, folderPath, contentId);
	}
	
	/**
	 * FileObserver reports path relative to the watched folder, which is why it is compared with
	 * the bare file name of each request.
	 */
	@Override
	public void onEvent(int event, String path) {
		
		//パスが無い場合は処理しない
		if (path == null) {
			return;
		}
		
		switch (event) {
			case FileObserver.MODIFY:
				//書き込み中の進捗更新
				try{
					// Every monitored file is checked, so one event updates each entry whose task
					// writes a file of that name.
					for (MonitoringFile file : getMonitorFiles()) {
						
				        DownloadClient dc = DownloadClient.getInstance(getmContext());
				        DownloadTask task = dc.findDownloadTaskFromId(file.getId());
				        
				        if (task != null) {
					        DownloadRequest request = task.getRequest();
					        if (request != null) {
						        if (request.getContentId().equals(getProductId())) {
					        		//作成したファイル名が一緒(DL中のファイル全部監視)
							        if (path.equals(request.getFileName())) {
										BigDecimal downloadSize = new BigDecimal(task.getDownloadedSize());
										BigDecimal totalSize = new BigDecimal(task.getDownloadFileSize());
										// Downloaded and total byte counts are scaled down by the
										// inherited ONE_KB and then ONE_MB divisors before being
										// shown with two decimals, e.g. "12.34 / 100.00 MB".
										downloadSize = downloadSize.divide(ONE_KB).divide(ONE_MB);
										totalSize = totalSize.divide(ONE_KB).divide(ONE_MB);
										
										//表示したものだけ進捗を更新する
										if (file.getTextProgress() != null && file.getTextProgress().getVisibility() == View.VISIBLE) {
											
											DecimalFormat df = new DecimalFormat("0.00");
											StringBuffer sb = new StringBuffer();
											sb.append(df.format(downloadSize));
											sb.append(" / ");
											sb.append(df.format(totalSize));
											sb.append(" MB");
											
											file.getTextProgress().setText(sb.toString());
											
											// The scaled values are cut to their integer part for
											// the progress bar, e.g. 12.75 becomes 12, so the bar
											// moves in whole units of the displayed size.
											downloadSize = downloadSize.divideToIntegralValue(BigDecimal.valueOf(1));
											totalSize = totalSize.divideToIntegralValue(BigDecimal.valueOf(1));
											
											//プログレスバーの表示
											file.getTextProgress().setProgress(downloadSize.intValue());
											file.getTextProgress().setMax(totalSize.intValue());
										}
							        }
						        }
					        }
				        }
					}
				} catch (ConcurrentModificationException e){
					//監視リストの変更中は無視する
				} catch (Exception e) {
					// A change to the monitor list during the loop drops this event silently; any
					// other exception is printed and also ends the handling of this event.
					e.printStackTrace();
				}
				break;
			case FileObserver.CLOSE_WRITE:
				try{
					for (MonitoringFile file : getMonitorFiles()) {
				        DownloadClient dc = DownloadClient.getInstance(getmContext());
				        DownloadTask task = dc.findDownloadTaskFromId(file.getId());
				        
				        if (task != null) {
					        DownloadRequest request = task.getRequest();
					        if (request != null) {
						        if (request.getContentId().equals(getProductId())) {
					        		//作成したファイル名が一緒(DL中のファイル全部監視)
							        if (path.equals(request.getFileName())) {
										DownloadContentsDao dao = new DownloadContentsDao(getmContext());
										// closeWrite runs only when a row for this file name is
										// found through the DownloadContentsDao imported here, so
										// a finished write with no record is not reported.
										if (dao.fetch(request.getFileName()) != null) {
											closeWrite(file);
										}
							        }
						        }
					        }
				        }
					}
				} catch (ConcurrentModificationException e){
					//監視リストの変更中は無視する
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * ファイルIO関する設定の更新(CLOSE_WRITE)
	 * @param file DL中コンテンツ
	 */
	public abstract void closeWrite(MonitoringFile file);
}
