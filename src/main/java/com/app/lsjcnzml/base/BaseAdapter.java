/*
 * Rows are built from a binding class that the subclass returns: onCreateViewHolder inflates it by
 * reflection and wraps it in a BindingHolder. onBindViewHolder hands the binding to onBindView
 * with the row's item, then wires a click on the row root to the listener, if one is set. The data
 * list is held, not copied, so a caller that changes it must notify the adapter. The static
 * inflate is also how BaseFragment and BaseActivity build their bindings.
 */
package com.app.lsjcnzml.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** A list adapter whose rows are view bindings; subclasses name the binding and fill it. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {
    public ArrayList<T> data;
    protected Context context;
    private OnItemClickListener listener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    /**
     * Subclasses choose a view type from the item; the framework's getItemViewType below forwards
     * to this.
     */
    public abstract int getItemViewType(int position, T model);

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T model, int position, int viewType, ArrayList<T> list);

    public int getDataSize() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent when a holder is created, so onBindView in subclasses can use
        // it.
        context = parent.getContext();
        return new BindingHolder(inflate(onCreateView(parent, viewType), LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = data.get(position);
        // holder.getItemViewType() is the type the holder was created for.
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
        // The lambda captures item and position at bind time, but reads listener only when
        // clicked, so a listener set after binding still receives clicks.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                // The item is cast to HashMap for the listener, so click listeners only fit
                // adapters whose items are maps.
                listener.onItemClick(v, (HashMap) item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with attach
     * false, since RecyclerView attaches row views itself; a class without that method becomes an
     * IllegalStateException naming the class.
     */
    static ViewBinding inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            return (ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bindingClass.getName(), e);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, HashMap item, int position);
    }

    /**
     * Keeps the binding, so onBindViewHolder reaches its views without findViewById.
     */
    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
