/*
 * Scroll listener for a RecyclerView laid out by a LinearLayoutManager, which asks the subclass to
 * load the next page once the list reaches its end. On each scroll event it checks whether the
 * last item is in view, or whether the list can no longer scroll down after leaving the top, and
 * then calls loadMoreItems unless the subclass reports loading or last page. isLoading must turn
 * true while a load runs, because onScrolled keeps firing and would otherwise ask for the same
 * page again.
 */
package com.galratix.app.movieplayer.parts;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private static final int DIRECTION_SCROLLING_UP = -1;
    private static final int DIRECTION_SCROLLING_DOWN = 1;
    private LinearLayoutManager layoutManager;

    /**
     * 該当処理が表示スクリーンの最後にいるかどうかを確認する
     *
     * @return 最後にいる場合はtrue
     */
    protected abstract boolean isLastPage();

    /**
     * 該当処理ローディング中かどうかを確認する
     *
     * @return ローディング中の場合true
     */
    protected abstract boolean isLoading();

    /**
     * リストの更新処理を行う
     */
    protected abstract void loadMoreItems();

    protected PaginationScrollListener (LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // getChildCount counts the attached item views, including partly visible ones.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        boolean isScrollable = recyclerView.canScrollVertically(DIRECTION_SCROLLING_UP);

        // For example, 5 children with the first visible at position 15 out of 20 items gives 5 +
        // 15 >= 20, so the end is in view. findFirstVisibleItemPosition returns -1 when nothing is
        // shown, and the >= 0 test rules that case out.
        boolean isTheEndOfView = (visibleItemCount + firstVisibleItemPosition) >= totalItemCount &&
                firstVisibleItemPosition >= 0;

        // The bottom has been reached when the list can no longer scroll down; also requiring that
        // it can scroll up limits this to lists that have moved away from the top.
        boolean isAllItemsVisible = !recyclerView.canScrollVertically(DIRECTION_SCROLLING_DOWN) && isScrollable;

        // A load already in flight or the final page stops any further request, whatever the
        // position.
        if (isLoading() || isLastPage()) {
            return;
        }

        if (isTheEndOfView || isAllItemsVisible) {
            loadMoreItems();
        }
    }
}
