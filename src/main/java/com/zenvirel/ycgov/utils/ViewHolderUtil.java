/*
 * Caches child views found by id in a SparseArray stored as the parent view's tag, so repeated
 * lookups skip findViewById.
 */
package com.zenvirel.ycgov.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {

    public static <T extends View> T getView(View view, int id){

        // The tag must be unset or this cache; a tag of any other type throws ClassCastException
        // here.
        SparseArray<View> viewHolder= (SparseArray<View>) view.getTag();

        if(viewHolder == null){
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A null lookup result is stored but searched again next time, since null counts as
        // missing.
        if(childView == null){
            childView = view.findViewById(id);
            viewHolder.put(id,childView);
        }
        //noinspection unchecked
        return (T) childView;
    }
}
