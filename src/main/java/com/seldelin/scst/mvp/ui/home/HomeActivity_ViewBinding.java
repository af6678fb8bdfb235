/*
 * Binds HomeActivity's radioGroup and gives each of the five tab buttons a click listener that
 * passes the clicked view to onRadioButtonClick. Each button view is kept in its own field so
 * unbind can detach its listener. DebouncingOnClickListener is ButterKnife's listener that ignores
 * a burst of clicks arriving before the first has been handled. unbind clears the field, the
 * listeners and the target, and a second call throws.
 */
package com.seldelin.scst.mvp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * Despite its name, this and the four fields below hold the button view, not a listener; unbind
   * uses them to clear each button's listener.
   */
  private View newsClickListener;

  private View serviceClickListener;

  private View homeClickListener;

  private View findClickListener;

  private View myClickListener;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each button lookup before that button's view is stored in its field.
    View view;
    // Throws if home_rg is missing or is not a RadioGroup; the quoted text names the field in that
    // error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.home_rg, "field 'radioGroup'", RadioGroup.class);
    // The quoted text names the handler method in the error raised when the button is missing.
    view = Utils.findRequiredView(source, R.id.home_rg_news, "method 'onRadioButtonClick'");
    newsClickListener = view;
    // The anonymous listener captures the final target, so the button keeps a reference to the
    // activity until its listener is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
                target.onRadioButtonClick(view);
              }
    });
    view = Utils.findRequiredView(source, R.id.home_rg_service, "method 'onRadioButtonClick'");
    serviceClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
                target.onRadioButtonClick(view);
              }
    });
    view = Utils.findRequiredView(source, R.id.home_rg_home, "method 'onRadioButtonClick'");
    homeClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
                target.onRadioButtonClick(view);
              }
    });
    view = Utils.findRequiredView(source, R.id.home_rg_find, "method 'onRadioButtonClick'");
    findClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
                target.onRadioButtonClick(view);
              }
    });
    view = Utils.findRequiredView(source, R.id.home_rg_my, "method 'onRadioButtonClick'");
    myClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
                target.onRadioButtonClick(view);
              }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;

    // Setting each listener to null drops the captured activity reference; the field is then
    // nulled so a later unbind cannot reach the view.
    newsClickListener.setOnClickListener(null);
    newsClickListener = null;
    serviceClickListener.setOnClickListener(null);
    serviceClickListener = null;
    homeClickListener.setOnClickListener(null);
    homeClickListener = null;
    findClickListener.setOnClickListener(null);
    findClickListener = null;
    myClickListener.setOnClickListener(null);
    myClickListener = null;

    // With target null, a second unbind fails the check at the top.
    this.target = null;
  }
}
