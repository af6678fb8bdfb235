/*
 * Binds HomeImgActivity's spacer view and RoundRectImageView and sends clicks on the image and on
 * the close button to onViewClicked, which switches on the view id. The debouncing listener
 * ignores a burst of taps arriving before the first is handled. unbind clears both fields and both
 * listeners, then the target, so a second call throws.
 */
package com.seldelin.scst.mvp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.RoundRectImageView;

public class HomeImgActivity_ViewBinding<T extends HomeImgActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the image view itself, not a listener, so unbind can remove its click listener.
   */
  private View imgViewClickListener;

  private View closeClickListener;

  @UiThread
  public HomeImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The image is looked up once as a plain View; castView then checks its type, so one view
    // serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView' and method 'onViewClicked'");
    target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", RoundRectImageView.class);
    imgViewClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
                target.onViewClicked(view);
              }
    });
    // The close button has no field in the activity; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
                target.onViewClicked(view);
              }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;
    target.imgView = null;

    // Clearing both listeners releases the target captured by the anonymous classes.
    imgViewClickListener.setOnClickListener(null);
    imgViewClickListener = null;
    closeClickListener.setOnClickListener(null);
    closeClickListener = null;

    this.target = null;
  }
}
