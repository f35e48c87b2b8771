/*
 * Stand-in for the androidx.databinding runtime's ViewDataBinding (the runtime is served nowhere here):
 * maps views by their "layout/<name>_N" and "binding_N" tags and by the ids a binding lists, observes
 * LiveData through the lifecycle owner and rebinds on the main thread. Only the members the app calls.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private final LiveDataListener[] mListeners;
    private LifecycleOwner mLifecycleOwner;
    private boolean mRebindPending;
    private final Runnable mRebind = () -> {
        mRebindPending = false;
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mListeners = new LiveDataListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean hasPendingBindings() {
        // This always returns true, so executeBindings always runs; in the androidx runtime each
        // binding reports its own dirty flags.
        return true;
    }

    public void invalidateAll() {
        requestRebind();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    protected void requestRebind() {
        // This posts even when the owner is below STARTED, unlike the androidx runtime, which
        // waits until the owner starts.
        if (!mRebindPending) {
            mRebindPending = true;
            MAIN.post(mRebind);
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
        for (LiveDataListener l : mListeners) {
            if (l != null) {
                l.data.removeObserver(l);
                l.data.observe(owner, l);
            }
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener old = mListeners[localFieldId];
        if (old != null && old.data == observable) return false;
        if (old != null) old.data.removeObserver(old);
        mListeners[localFieldId] = observable == null ? null : new LiveDataListener(localFieldId, observable);
        if (observable != null && mLifecycleOwner != null) observable.observe(mLifecycleOwner, mListeners[localFieldId]);
        return observable != null;
    }

    protected void setRootTag(View view) {
        // This uses the view's plain tag, unlike the androidx runtime, which stores the binding
        // under its own tag id.
        view.setTag(this);
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && (((String) tag).startsWith("layout/") || ((String) tag).startsWith("binding_"))) {
            index = Integer.parseInt(((String) tag).substring(((String) tag).lastIndexOf('_') + 1));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                mapBindings(((ViewGroup) view).getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId);
    }

    public static class IncludedLayouts {
    }

    private class LiveDataListener implements Observer<Object> {
        final int id;
        final LiveData<?> data;

        LiveDataListener(int id, LiveData<?> data) {
            this.id = id;
            this.data = data;
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(id, data, 0)) requestRebind();
        }
    }
}
