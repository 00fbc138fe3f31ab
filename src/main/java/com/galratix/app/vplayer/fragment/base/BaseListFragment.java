/*
 * Base for list fragments that page through remote data. onCreate builds a Volley image loader
 * over the ImageUtil singleton's cache and inflates a footer that showListFooter and
 * hideListFooter use as a loading indicator. Subclasses supply the connection, header, empty-state
 * and reload logic. The nested BaseLoadingHandler buffers load requests keyed by Message.arg1 and
 * passes them one at a time to processMessage when the loading and scrolling flags allow it,
 * checking again every 100 ms.
 */
package com.galratix.app.vplayer.fragment.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.vplayer.R;
import com.galratix.app.movieplayer.utility.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseListFragment extends Fragment {

    /**
     * スクロールのMessageに使用する定数
     */
    public static final int WHAT_SCROLL = 1;

    /**
     * クリアのMessageに使用する定数
     */
    public static final int WHAT_CLEAR = 2;

    /**
     * スクロール時に読み込む項目数
     */
    public static final int SCROLL_LOAD_COUNT = 10;

    protected int mPage = 0;

    protected ImageLoader mImageLoader;

    /**
     * The footer is inflated without a parent in onCreate and is null before then, which is why
     * the show and hide methods check it.
     */
    protected View mFooter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestQueue requestQueue = DmmRequestHolder.newRequestQueue(getActivity());
        mImageLoader = new ImageLoader(requestQueue, ImageUtil.getInstance().getCache());

        // フッターを生成
        mFooter = getActivity().getLayoutInflater().inflate(R.layout.listview_footer, null);
    }

    protected abstract void initConnection();

    public abstract void onReload(Bundle bundle);

    protected abstract void initHeader();

    protected abstract void initializeListView();

    protected abstract void showEmptyList();

    protected abstract void hideEmptyList();

    protected abstract void reloadList(Bundle bundle);

    protected void clearList() {
        initConnection();
        mPage = 1;
    }

    /**
     * リストビュー下部のフッターを表示
     */
    protected void showListFooter() {

        if (mFooter != null) {
            // The minimum height is the theme's preferred list-item height converted to pixels, so
            // the progress row is as tall as a list item. hideListFooter sets it back to 0 so the
            // hidden footer takes no space.
            TypedValue typeValue = new TypedValue();
            getActivity().getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, typeValue, true);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            mFooter.setMinimumHeight((int) typeValue.getDimension(metrics));
            mFooter.findViewById(R.id.listview_footer_progress_bar).setVisibility(View.VISIBLE);
            mFooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * リストビュー下部のフッターを非表示
     */
    protected void hideListFooter() {

        if (mFooter != null) {
            mFooter.setMinimumHeight(0);
            mFooter.findViewById(R.id.listview_footer_progress_bar).setVisibility(View.GONE);
            mFooter.setVisibility(View.GONE);
        }
    }

    /**
     * 受け取ったMessageをキューに溜め、100ミリ秒ごとに監視しながら順に処理するHandler
     */
    public abstract static class BaseLoadingHandler extends Handler {

        @Override
        public final synchronized void handleMessage(Message msg) {
            // The switch reads arg1, not what, so senders must put the WHAT_ constants in arg1. A
            // scroll request is dropped while anything is buffered; otherwise it falls through to
            // the clear, which then empties nothing. A clear empties the buffer so a reload takes
            // priority, and any other arg1 is appended behind the buffered messages. Example: with
            // [load] buffered, a scroll is dropped; a clear then leaves [clear].
            switch (msg.arg1) {
                case WHAT_SCROLL: // スクロール時
                    if (messageQueueBuffer.size() > 0) {
                        // スクロールとの通知で、キューにまだ何かある場合
                        // 読み込み処理を行う必要は無いので無視する
                        return;
                    }

                    // continue
                case WHAT_CLEAR: // クリア時
                    // 読み込み中キューをクリアする
                    // リスト再読み込みを優先する
                    messageQueueBuffer.clear();
                    break;
            }

            Message queuedMessage = new Message();
            // The Looper recycles a dispatched Message after handleMessage returns, so a copy is
            // buffered instead.
            queuedMessage.copyFrom(msg);
            messageQueueBuffer.add(queuedMessage);
            watchQueue();
        }

        /**
         * These flags are only read in this class. While loading is true and scrolling is false,
         * no message is taken from the buffer.
         */
        public boolean loading = false;
        public boolean scrolling = false;
        private final List<Message> messageQueueBuffer = Collections.synchronizedList(new ArrayList<Message>());

        public synchronized void resume() {
            if (messageQueueBuffer.size() > 0) {
                watchQueue();
            }
        }

        public synchronized void pause() {

        }

        /**
         * 上下でのスクロールがなくなった場合は読み込み待機Messageを処理する
         */
        protected final synchronized void watchQueue() {
            // Returning here also skips the reschedule below, so polling stops until a new message
            // or resume starts it again.
            if (isEmpty()) {
                // 空の場合は処理を行わない
                return;
            }

            if (messageQueueBuffer.size() == 0) {
                // キューが空の場合は処理を行わない
                return;
            }

            // While scrolling, only a WHAT_SCROLL message at the head is processed and any other
            // message waits. When the handler is idle, the head is processed whatever its type.
            // While loading, nothing is taken, and at most one message leaves per call.
            if (scrolling) {
                Message headMessage = messageQueueBuffer.get(0);
                // スクロール中は WHAT_SCROLL の場合のみ処理する
                if (headMessage.arg1 == WHAT_SCROLL) {
                    // 処理を行う
                    messageQueueBuffer.remove(0);
                    processMessage(headMessage);
                }
            } else if (!loading) {
                Message headMessage = messageQueueBuffer.get(0);
                // ロード中ではなく、スクロール中でもない場合
                // 処理を行う
                messageQueueBuffer.remove(0);
                processMessage(headMessage);
            }

            // Checks again in 100 ms while messages remain, so a message held back by loading or
            // scrolling is retried after the flags change.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (messageQueueBuffer.size() > 0) {
                        watchQueue();
                    }
                }
            }, 100);
        }

        /**
         * trueを返す場合、キューの処理をスキップする
         */
        protected abstract boolean isEmpty();

        /**
         * messageを処理する。
         * 各クラスでの独自処理が必要であるためabstractとする
         */
        protected abstract void processMessage(Message msg);
    }
}
