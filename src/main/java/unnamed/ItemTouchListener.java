package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Receives the drag events that SimpleItemTouchHelperCallback forwards from an ItemTouchHelper:
 * a row moved onto another, a row picked up, and a row let go.
 */
public interface ItemTouchListener {

    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemSelected(RecyclerView.ViewHolder viewHolder);

    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
