package com.nortevik.wms.utils.DrawItemTouchHelper;

/**
 * Implemented by an adapter whose rows SimpleItemTouchHelperCallback drags and swipes.
 */
public interface ItemTouchHelperAdapter {

    /**
     * A dragged row passed over another; true when the adapter moved it.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * A row was swiped away.
     */
    void onItemDismiss(int position);
}
