/*
 * A generic list adapter in which every row inflates the same data-bound layout and a subclass
 * fills the binding from that row's item. It also drives paging. Once the caller reports a loaded
 * page with loadComplete, binding the last row fires onLoadMoreListener once, and loadEnd stops
 * further requests. The caller owns changes to the list and must notify the adapter itself.
 */
package com.dravevel.baselib.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewAdapter<B : ViewDataBinding, T>(private val layoutId: Int) :
    RecyclerView.Adapter<RecyclerViewAdapter.Holder>() {
    val list = arrayListOf<T>()
    var onLoadMoreListener: (() -> Unit)? = null
    private var loadOpen = false
    private var loadedAt = -1

    abstract fun setVariable(mBinding: B, position: Int, item: T)

    /**
     * The JVM name keeps this method apart from the setter that the onLoadMoreListener property
     * already generates, which has the same signature.
     */
    @JvmName("setLoadMoreListener")
    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMoreListener = listener
    }

    /**
     * Neither add nor clear notifies the adapter, so the caller must call notifyDataSetChanged or
     * a similar method afterwards.
     */
    fun add(items: List<T>) {
        list.addAll(items)
    }

    fun clear() {
        list.clear()
        // Forgetting the last fired position lets a fresh first page ask for the next page again.
        loadedAt = -1
    }

    /** This page is in: the next load fires when the last row shows. */
    fun loadComplete() {
        loadOpen = true
    }

    /** No more pages. */
    fun loadEnd() {
        loadOpen = false
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The cast holds because every holder is inflated from layoutId, whose binding is B.
        // Pending bindings run at once so the row shows its item before it is drawn.
        setVariable(holder.binding as B, position, list[position])
        holder.binding.executePendingBindings()
        // Each last row asks once: a page that adds no rows does not ask again.
        if (position == list.size - 1 && loadOpen && position != loadedAt) {
            // For example, with 10 rows, binding position 9 fires and records 9. If the next page
            // adds 10 rows, position 19 fires next. If it adds none, position 9 equals loadedAt
            // and nothing fires.
            loadOpen = false
            loadedAt = position
            // The call is posted so the listener runs after this bind pass, because changing the
            // adapter while RecyclerView is computing a layout is not allowed.
            holder.itemView.post { onLoadMoreListener?.invoke() }
        }
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
