/*
 * Tracks how much of a content range has reached a local cache file so playback progress can be
 * shown. ProgressiveCache re-reads the file length at most once per second, or every 15 s once the
 * file is full, and keeps a 0-to-1 fill ratio. getBiassedRatio lowers that ratio by a safety
 * margin before display.
 */
package jp.co.ixnerex.drm.android;

import java.io.File;

/** メディア再生でのプログレス表示に関する情報を格納します。 */
public class MediaSourceInfo {
    /** ファイル内でのコンテンツの開始位置。 */
    public final int contentPosition;
    /** 再生するコンテンツの大きさ。 */
    public final long contentLength;
    /** ローカルキャッシュとして使われているファイル。 */
    public final File file;

    /** キャッシュ完了率から差し引く余裕分のバイト数。 */
    public static final double sProgressiveMargin = 1 << 24;

    public MediaSourceInfo(File file, int currentPosition, long contentLength) {
        // contentLength must be positive, because every ratio divides by it.
        assert 0 < contentLength;
        this.file = file;
        this.contentPosition = currentPosition;
        this.contentLength = contentLength;
    }

    public static class ProgressiveCache {
        public final MediaSourceInfo source;
        public long lastCheckMillis;
        public double ratio;

        public ProgressiveCache(MediaSourceInfo source) {
            this.source = source;
        }

        public synchronized void update() {
            final long token = lastCheckMillis;
            final long now = System.currentTimeMillis();
            final long elapsed = now - token;
            // Throttles disk checks: under 1 s nothing is read, and a full cache is rechecked only
            // every 15 s.
            if (elapsed < 1000) {
                return;
            }
            if (elapsed < (15 * 1000) && 1 <= ratio) {
                return;
            }
            lastCheckMillis = now;
            double newRatio = 0;
            final MediaSourceInfo si = source;
            if (si.file.isFile()) {
                long available = si.file.length() - si.contentPosition;
                // Rounds 16 + contentLength down to a multiple of 16, e.g. 1000 becomes 1008;
                // cached data beyond that throws.
                final long progressiveMargin = (16 + si.contentLength) & ~(16 - 1);
                if (progressiveMargin < available) {
                    throw new RuntimeException("Content length mis-match.");
                }
                // Clamped to 0..1; a missing file leaves the ratio at 0.
                newRatio = Math.max(0, Math.min(available / (double) si.contentLength, 1));
            }
            ratio = newRatio;
        }

        public double getRatio() {
            return ratio;
        }

        public double updateAndGetRatio() {
            update();
            return getRatio();
        }

        public boolean isFileFull() {
            update();
            return 1 <= ratio;
        }

        /** キャッシュ完了率にバイアスをかけて返します。
         * @return バイアス付きの率。 */
        public double getBiassedRatio() {
            final double ratio = updateAndGetRatio();
            // bias1 is 0 at ratio 0 and 1 and peaks at 1 midway. Example: length 1e9 bytes gives
            // baseLimit 16777216/1e9, about 0.0168; ratio 0.5 gives about 0.443 and ratio 1 about
            // 0.983.
            final double bias0 = (ratio * 2 - 1);
            final double bias1 = 1 - bias0 * bias0;
            final double baseLimit = Math.max(0.01, sProgressiveMargin / source.contentLength);
            return Math.max(0, ratio - bias1 * 0.04 - baseLimit);
        }
    }
}
