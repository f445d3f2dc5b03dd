/*
 * View holder that caches child views by id, so repeated getView calls skip findViewById. A
 * missing id returns null and is not cached. The result is an unchecked cast to the requested
 * type.
 */
package com.quarolor.mvshow.video.pay.base

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View, initBlock: (() -> Unit)? = null) :
    RecyclerView.ViewHolder(itemView) {
    init {
        initBlock?.invoke()
    }

    private val viewList: SparseArray<View> = SparseArray()

    fun <T : View> getView(@IdRes resId: Int): T? {
        var view = viewList.get(resId)
        if (view == null) {
            view = itemView.findViewById(resId) ?: return null
            viewList.put(resId, view)
        }
        return view as T
    }
}
