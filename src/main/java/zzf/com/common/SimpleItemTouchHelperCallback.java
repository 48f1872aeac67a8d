/*
 * Connects an ItemTouchHelper to an ItemTouchListener so list items can be reordered by long-press
 * drag in any direction, while swiping stays off. The helper calls onSelectedChanged when a drag
 * starts, onMove as the item passes others and clearView when it is released. These reach the
 * listener's onItemSelected, onItemMove and onItemClear.
 */
package zzf.com.common;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import unnamed.ItemTouchListener;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchListener dragHandler;

    public SimpleItemTouchHelperCallback(ItemTouchListener dragHandler) {
        this.dragHandler = dragHandler;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions allow drag, so items in a grid can move sideways as well as
        // vertically. A swipe flag of 0 matches isItemViewSwipeEnabled returning false.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
                ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        dragHandler.onItemMove(source, target);
        // Returning true tells the helper the move took place, even when the listener skipped the
        // swap.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        // The idle state comes with a null holder when a drag ends, so only active states reach
        // the listener.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            dragHandler.onItemSelected(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Leaves the scale alone while the RecyclerView is in the middle of a layout pass.
        if (!recyclerView.isComputingLayout()) {
            dragHandler.onItemClear(viewHolder);
        }
    }
}
