package com.dravivik.widget.list.expandable.contract;

/**
 * A list row that knows its position in the flattened (groups plus visible children) list.
 */
public interface ExpandableItem {

    int getFlatPosition();

    /**
     * Shifts when a group above this row expands or collapses, because visible children count
     * toward it.
     */
    void setFlatPosition(int flatPosition);
}
