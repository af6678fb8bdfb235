/*
 * Wires StartAdvActivity's two view fields to views in the inflated layout and clears them again
 * on unbind.
 */
package com.seldelin.scst.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;

import butterknife.internal.Utils;

public class StartAdvActivity_ViewBinding<T extends StartAdvActivity> implements Unbinder {
    protected T target ;

    @UiThread
    public StartAdvActivity_ViewBinding(T target, View source) {
        this.target = target ;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type; the fields must be non-private for these assignments.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageView'", ImageView.class);
        target.jumpView = Utils.findRequiredViewAsType(source, R.id.text_jump, "field 'jumpView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.jumpView = null;

        this.target = null;
    }
}
