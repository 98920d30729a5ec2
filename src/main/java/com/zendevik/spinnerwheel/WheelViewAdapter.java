package com.zendevik.spinnerwheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for wheel adapter.
 * <p>
 * Provides data which will be shown on wheel view
 */
public interface WheelViewAdapter {

	
    /**
     * Gets wheel item at the particular index
     *
     * @param index            item index
     * @param convertView      precreated item view
     * @param parent           item's parent
     * @return created or precreated item view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets count of items wheel contains
     *
     * @return items count <code>0</code> if no items wheel empty
     */
    int getItemsCount();

    /**
     * Gets empty item for wheelview similar Gallery.
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the empty item view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via
     * {@link #registerDataSetObserver}
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
