package com.elvovo.moopa.view.level;

/**
 * A basic listener that notifies the listener of a touch event
 * by passing the ID.
 */
public interface ItemTouchListener {
    /**
     * Called with the ID of the item that was touched.
     */
    void onItemSelected(int id);
}
