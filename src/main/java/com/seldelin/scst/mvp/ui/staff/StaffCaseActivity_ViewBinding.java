/*
 * Connects a StaffCaseActivity to its layout: eight required views are written into the activity's
 * fields, and the two card images plus the close button get click listeners that all call
 * OnViewClick. The three clickable views are kept so unbind can detach their listeners before
 * clearing the fields and the target; unbind works only once.
 */
package com.seldelin.scst.mvp.ui.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class StaffCaseActivity_ViewBinding<T extends StaffCaseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View anniversaryImgView;

  private View birthdayImgView;

  private View closeView;

  @UiThread
  public StaffCaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.anniversaryLayout = Utils.findRequiredViewAsType(source, R.id.anniversary_layout, "field 'anniversaryLayout'", RelativeLayout.class);
    target.anniversaryTitle = Utils.findRequiredViewAsType(source, R.id.anniversary_title, "field 'anniversaryTitle'", TextView.class);
    target.anniversaryContent = Utils.findRequiredViewAsType(source, R.id.anniversary_content, "field 'anniversaryContent'", TextView.class);
    // Each image needs both a field and a listener, so it is looked up once as a plain View, cast
    // for the field, and reused for the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.anniversary_img, "field 'anniversaryImg' and method 'OnViewClick'");
    target.anniversaryImg = Utils.castView(view, R.id.anniversary_img, "field 'anniversaryImg'", ImageView.class);
    anniversaryImgView = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap reaches
    // OnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.birthdayLayout = Utils.findRequiredViewAsType(source, R.id.birthday_layout, "field 'birthdayLayout'", RelativeLayout.class);
    target.birthdayTitle = Utils.findRequiredViewAsType(source, R.id.birthday_title, "field 'birthdayTitle'", TextView.class);
    target.birthdayContent = Utils.findRequiredViewAsType(source, R.id.birthday_content, "field 'birthdayContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_img, "field 'birthdayImg' and method 'OnViewClick'");
    target.birthdayImg = Utils.castView(view, R.id.birthday_img, "field 'birthdayImg'", ImageView.class);
    birthdayImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    // The close button has no field; it is bound only for its click, which goes to the same
    // OnViewClick as the images.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.anniversaryLayout = null;
    target.anniversaryTitle = null;
    target.anniversaryContent = null;
    target.anniversaryImg = null;
    target.birthdayLayout = null;
    target.birthdayTitle = null;
    target.birthdayContent = null;
    target.birthdayImg = null;

    // The listeners are detached because each one captures the target, so the views would
    // otherwise keep the activity reachable.
    anniversaryImgView.setOnClickListener(null);
    anniversaryImgView = null;
    birthdayImgView.setOnClickListener(null);
    birthdayImgView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
