/*
 * Reads and removes stored rights records and turns them into WsdConstraints. Every lookup goes
 * through RightsStore.loadLocked keyed by the metadata's content URI, and removal deletes the
 * app-private file named by RightsStore.fileNameFor. toConstraints computes the effective count
 * and term, and getConstraintsWithAcquired adds the issue time in epoch milliseconds.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

import jp.co.ixnerex.drm.android.pub.WsdConstraints;
import jp.co.ixnerex.drm.android.pub.WsdMetadata;
import jp.co.ixnerex.drm.android.pub.WsdTerminalStorage;
import jp.co.ixnerex.drm.android.pub.WsdcfPackage;

import org.joda.time.DateTime;
import org.joda.time.Period;

/** 権利情報に関するユーティリティを提供します。 */
public class DrmManager implements WsdTerminalStorage.WsdRightsStore {
    public Context context;

    /** コンストラクタ。
     * @param context 処理を行なうアプリケーションのコンテキスト。 */
    public DrmManager(Context context) {
        this.context = context;
    }

    /**
     * With ignoreNullTerm true the stored start and end are used as they are. Otherwise an
     * interval narrows the term: start becomes the later of start and issued, end the earlier of
     * end and issued plus interval, and a missing start or end takes the derived value. Example:
     * start day 1, end day 30, issued day 5, interval 7 days gives day 5 to day 12. Without an
     * interval, start and end pass through unchanged.
     */
    public final WsdConstraints toConstraints(RightsStore.RightsInfo rights, boolean ignoreNullTerm) {
        Date start = null, end = null;
        if (ignoreNullTerm) {
            DateTime dt = rights.start;
            if (dt != null) {
                start = dt.toDate();
            }
            dt = rights.end;
            if (dt != null) {
                end = dt.toDate();
            }
        } else {
            DateTime start1 = rights.start;
            final DateTime issued;
            if (rights.interval == null) {
                issued = null;
            } else {
                issued = rights.issued;
            }
            if (start1 == null || (issued != null && start1.isBefore(issued))) {
                start1 = issued;
            }
            if (start1 != null) {
                start = start1.toDate();
            }
            final DateTime end1 = rights.end;
            final Period interval = rights.interval;
            final DateTime alt1;
            if (interval == null) {
                alt1 = null;
            } else {
                alt1 = rights.issued.plus(interval);
            }
            DateTime end2;
            if (end1 == null || (alt1 != null && !end1.isBefore(alt1))) {
                end2 = alt1;
            } else {
                end2 = end1;
            }
            if (end2 != null) {
                end = end2.toDate();
            }
        }
        final WsdConstraints.Term term = WsdConstraints.Term.make(start, end);
        return new WsdConstraints(rights.count, term);
    }

    public final RightsStore createStore() {
        return new RightsStore(context);
    }

    @Override
    public void removeIneffectiveRights(WsdMetadata metadata) {
        if (metadata == null) return;
        Integer reason = null;
        if (metadata != null) {
            try {
                // Invalid rights, a missing file (FileNotFoundException) and other read errors all
                // lead to deletion, so only readable, valid rights survive. The reason value is
                // only tested for null.
                if (!createStore().loadLocked(metadata.contentUri).isValid()) {
                    reason = 2;
                }
            } catch (FileNotFoundException ignored) {
                reason = 3;
            } catch (IOException ignored) {
                reason = 1;
            }
        } else {
            reason = 1;
        }
        if (reason != null) {
            final RightsStore store = createStore();
            final String contentUri = metadata.contentUri;
            synchronized (store) {
                store.context.deleteFile(RightsStore.fileNameFor(contentUri));
            }
        }
    }

    @Override
    public void removeAllRights() {
        // Deletes every app-private file ending in ".rights", that is, the records for all content
        // at once.
        final RightsStore store = createStore();
        synchronized (store) {
            for (String name : store.context.fileList()) {
                if (name.endsWith(".rights")) {
                    store.context.deleteFile(name);
                }
            }
        }
    }

    @Override
    public void removeIneffectiveRights(File wsdcfPackage) {
        // Unreadable package metadata yields null, which returns without deleting anything.
        removeIneffectiveRights(WsdcfPackage.extractor().readMetadataOrNull(wsdcfPackage));
    }

    @Override
    public void removeRights(WsdMetadata metadata) {
        if (metadata == null) return;
        final RightsStore store = createStore();
        final String contentUri = metadata.contentUri;
        synchronized (store) {
            store.context.deleteFile(RightsStore.fileNameFor(contentUri));
        }
    }

    @Override
    public WsdConstraints getConstraintsOrNull(WsdMetadata metadata, boolean ignoreNullTerm) {
        // Returns null for null metadata and for any read failure, including rights that were
        // never stored.
        if (metadata == null) {
            return null;
        }
        try {
            RightsStore.RightsInfo rights = createStore().loadLocked(metadata.contentUri);
            return toConstraints(rights, ignoreNullTerm);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Adds the time the rights were issued, in milliseconds since the epoch, to the usual
     * constraints.
     */
    public static class ConstraintsWithAcquired extends WsdConstraints {
        public final Long acquired;

        public ConstraintsWithAcquired(WsdConstraints constraints, Long acquired) {
            super(constraints.remainingCount, constraints.term);
            this.acquired = acquired;
        }
    }

    /** 権利情報を取得します。
     * @param metadata 取得対象のWSDCFパッケージに対応するメタデータ情報。
     * @param ignoreNullTerm 利用期限情報が null の場合に制約のない状態として扱うか否か。
     * @return {@code metadata} に対応する制約情報。
     *         {@code metadata} が {@code null} の場合は {@code null}。 */
    public ConstraintsWithAcquired getConstraintsWithAcquired(WsdMetadata metadata, boolean ignoreNullTerm)
    throws IOException {
        if (metadata == null) {
            return null;
        }
        // Unlike getConstraintsOrNull, read failures propagate to the caller as IOException.
        final RightsStore.RightsInfo rights = createStore().loadLocked(metadata.contentUri);
        final WsdConstraints constraints = toConstraints(rights, ignoreNullTerm);
        final long acquired = rights.issued.toDate().getTime();
        return new ConstraintsWithAcquired(constraints, acquired);
    }
}
