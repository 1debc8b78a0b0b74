/*
 * Puts one shared click listener on every item view while it is attached to the RecyclerView, and
 * maps a click back to the item's adapter position and id before calling the registered listener.
 */
package com.welnetix.utilities.twowayview.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds item clicks to a RecyclerView: a tap on an item view is passed to the listener with the
 * item's adapter position and id.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A view with no adapter position, such as one being removed, yields NO_POSITION and
            // its click is dropped, as is any click while no listener is set.
            int position = recyclerView.getChildAdapterPosition(view);
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(recyclerView, view, position, recyclerView.getChildItemId(view));
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Only views attached after this call get the listener; detaching clears it, so a recycled
        // view carries no stale handler.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
