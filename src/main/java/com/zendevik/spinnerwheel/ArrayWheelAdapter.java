/*
 * Shows the elements of an array on a wheel as text, returning CharSequence elements as they are
 * and calling toString() on all others.
 */
package com.zendevik.spinnerwheel;

import android.content.Context;

/**
 * Array Wheel adapter.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	
    // items
    private T items[];

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);
        
        // Keeps the caller's array, not a copy.
        this.items = items;
        setTextSize(18);
  
  
    }
    

	@Override
    public CharSequence getItemText(int index) {
        // An index outside the array gives null instead of throwing; e.g. index 3 on a 3-element
        // array.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
 
}
