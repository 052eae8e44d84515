/*
 * Updates the favourites list once the server confirms a favourite was cancelled. It removes the
 * row at the position captured when the swipe menu was used.
 */
package com.ixtalin.Activity;

import android.view.View;

import com.ixtalin.Http.OnCollectListener;

class CollectDeleteCallback implements OnCollectListener {
    final CollectMenuItemListener owner;
    private final int position;

    CollectDeleteCallback(CollectMenuItemListener collectMenuItemListener, int position) {
        this.owner = collectMenuItemListener;
        this.position = position;
    }

    @Override
    public void onCollectCancelled() {
        // The range check skips the removal if the list shrank after the request was sent, for
        // example when the size is 3 and the position is 3.
        if (this.owner.owner.collects != null && this.owner.owner.collects.size() > this.position) {
            this.owner.owner.collects.remove(this.position);
            // An empty list switches to the empty-state layout and returns early, so the adapter
            // is not notified.
            if (this.owner.owner.collects.size() == 0) {
                this.owner.owner.emptyText.setText("收藏夹为空");
                this.owner.owner.emptyLayout.setVisibility(View.VISIBLE);
                this.owner.owner.listView.setVisibility(View.GONE);
                return;
            }
            this.owner.owner.collectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The other results need no action on this screen.
     */
    @Override
    public void onCollected() {
    }

    @Override
    public void onCollectFailed() {
    }

    @Override
    public void onCancelCollectFailed() {
    }
}
