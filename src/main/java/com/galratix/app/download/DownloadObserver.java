package com.galratix.app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.FileObserver;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.galratix.app.util.TextProgressBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Watches one directory for file events and, on each MODIFY, updates the progress widgets of the
 * downloads it was told to monitor. For each registered MonitoringFile, it looks up the
 * DownloadRequest by ID in the shared DownloadClient. It only continues if the request belongs to
 * this observer's product and names the changed file. It then queries DownloadManager for the byte
 * counts and shows them in megabytes, either as text plus progress on a TextProgressBar or as
 * plain progress on a ProgressBar.
 */
public class DownloadObserver extends FileObserver {

    /**
     * Dividing by ONE_KB and then by ONE_MB divides by 1024 twice, turning bytes into megabytes.
     */
    protected final static BigDecimal ONE_KB = BigDecimal.valueOf(1024);
    protected final static BigDecimal ONE_MB = ONE_KB;

    /**
     * Several event types are registered, but onEvent acts only on MODIFY.
     */
    private static final int FLAGS = FileObserver.MODIFY | FileObserver.CLOSE_WRITE | FileObserver.OPEN
            | FileObserver.MOVED_FROM | FileObserver.DELETE;

    private final Context mContext;
    private final String mProductId;
    private final ArrayList<MonitoringFile> mFiles;

    /**
     * Inner (non-static) class tying one download ID to the widgets that show its progress; at
     * most one of the two progress views is updated per event.
     */
    public class MonitoringFile {
        private long id;
        private ProgressBar progress;
        private TextProgressBar textProgress;
        private ImageButton button;

        public void setId(long id) {
            this.id = id;
        }

        public void setProgress(ProgressBar progress) {
            this.progress = progress;
        }

        public void setButton(ImageButton button) {
            this.button = button;
        }

        public long getId() {
            return id;
        }

        public ProgressBar getProgress() {
            return progress;
        }

        public ImageButton getButton() {
            return button;
        }

        public TextProgressBar getTextProgress() {
            return textProgress;
        }

        public void setTextProgress(TextProgressBar textProgressBar) {
            this.textProgress = textProgressBar;
        }

    }

    public DownloadObserver(Context context, String path, String productId) {
        super(path, FLAGS);
        mContext = context;
        mProductId = productId;
        mFiles = new ArrayList<>();
    }

    @Override
    public void onEvent(int event, String path) {
        // FileObserver can report a null path, so there is nothing to match against.
        if (path == null) {
            return;
        }
        if (event == FileObserver.MODIFY) {
            for (MonitoringFile file : mFiles) {
                // The DownloadRequest is looked up again on every event, so a request removed from
                // DownloadClient is skipped from then on.
                DownloadClient client = DownloadClient.getInstance(mContext);
                DownloadRequest downloadRequest = client.getDownloadRequest(file.getId());
                if (downloadRequest == null) {
                    continue;
                }
                // The path from FileObserver is compared directly with the request's file name, so
                // the two must use the same form.
                if (downloadRequest.getContentId().equals(mProductId) && path.equals(downloadRequest.getFileName())) {
                    DownloadManager downloadManager = client.getDownloadManager();
                    DownloadManager.Query downloadQuery = new DownloadManager.Query();
                    downloadQuery.setFilterById(downloadRequest.getId());
                    Cursor cursor = downloadManager.query(downloadQuery);
                    if (cursor != null) {
                        try {
                        // continue inside try still runs the finally block below, so the cursor is
                        // closed even when it has no row.
                        if (!cursor.moveToFirst()) {
                            continue;
                        }
                        long bytes_downloaded = cursor.getLong(cursor.
                                getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                        BigDecimal nowSize = BigDecimal.valueOf(bytes_downloaded),
                                totalSize = BigDecimal.valueOf(cursor.getLong(cursor.
                                getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
                        // IntegerのMAX値が2GBと低いので今はMBレベルで扱う
                        nowSize = nowSize.divide(ONE_KB).divide(ONE_MB);
                        // Example: 1,572,864 bytes gives 1,572,864 / 1024 / 1024 = 1.5 MB.
                        // Dividing by 1024 always gives an exact decimal, so divide without a
                        // scale does not throw here.
                        totalSize = totalSize.divide(ONE_KB).divide(ONE_MB);
                        // textProgressBarでなければelseの中はスルー
                        if ( file.getTextProgress() != null && file.getTextProgress().getVisibility() == View.VISIBLE) {
                            // Example: 1.5 MB of 20 MB shows "1.50 / 20.00 MB", and setProgress(1)
                            // and setMax(20) are then called.
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            StringBuffer sizeText = new StringBuffer();
                            sizeText.append(decimalFormat.format(nowSize))
                                    .append(" / ")
                                    .append(decimalFormat.format(totalSize))
                                    .append(" MB");
                            file.getTextProgress().setText(sizeText.toString());
                            // 小数点以下を切り捨てた値を設定する
                            BigDecimal max = totalSize.divideToIntegralValue(BigDecimal.valueOf(1));
                            BigDecimal progress = nowSize.divideToIntegralValue(BigDecimal.valueOf(1));
                            file.getTextProgress().setProgress(progress.intValue());
                            file.getTextProgress().setMax(max.intValue());
                        } else if (file.getProgress() != null) {
                            // intValue also truncates, so any download below 1 MB shows 0.
                            file.getProgress().setProgress(nowSize.intValue());
                            file.getProgress().setMax(totalSize.intValue());
                        }
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers a download ID together with its text bar and button; onEvent starts updating them
     * at the next MODIFY event. Adding the same ID twice creates two entries.
     */
    public void addMonitorFile(long id, TextProgressBar progress, ImageButton button) {
        MonitoringFile monitoringFile = new MonitoringFile();
        monitoringFile.setId(id);
        monitoringFile.setTextProgress(progress);
        monitoringFile.setButton(button);
        mFiles.add(monitoringFile);
    }

    /**
     * Removes only the first entry with that ID; the break ends the loop right after the list
     * changes.
     */
    public void removeMonitorFile(long id) {
        for (MonitoringFile file : mFiles) {
            if (file.getId() == id) {
                mFiles.remove(file);
                break;
            }
        }
    }

    public void removeAllMonitorFile() {
        mFiles.clear();
    }

    /**
     * Returns the live list itself, so changes made by the caller affect which files onEvent
     * updates.
     */
    public ArrayList<MonitoringFile> getMonitorFiles() {
        return mFiles;
    }

    public Context getmContext() {
        return mContext;
    }

    public String getProductId() {
        return mProductId;
    }
}
