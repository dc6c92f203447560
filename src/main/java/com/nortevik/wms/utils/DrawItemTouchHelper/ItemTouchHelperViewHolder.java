package com.nortevik.wms.utils.DrawItemTouchHelper;

/**
 * Implemented by a view holder that shows when SimpleItemTouchHelperCallback picks it up and
 * lets it go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
