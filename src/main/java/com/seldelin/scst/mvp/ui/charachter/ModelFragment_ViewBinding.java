/*
 * Connects a ModelFragment to its layout: it looks up each bound view in the root passed in,
 * stores it in the fragment's fields and attaches click listeners that forward to onViewClicked.
 * It keeps its own reference to each clickable view so unbind can detach those listeners after the
 * fragment's fields are nulled. One instance serves one bind and one unbind, and a second unbind
 * throws.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModelFragment_ViewBinding<T extends ModelFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. Set to null by unbind, and that null marks the binding
   * as cleared.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners; tv_search has no fragment
   * field, so this is its only reference.
   */
  private View view2131296367;

  private View view2131296632;

  private View view2131296629;

  private View view2131297118;

  @UiThread
  public ModelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup: a missing id or wrong view type fails here with an error naming the
    // field, rather than leaving a null field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
    target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    view2131296632 = view;
    // The debouncing listener ignores further clicks that arrive before the current click has been
    // handled, so rapid double taps do not open two popups or send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level, "field 'llLevel' and method 'onViewClicked'");
    target.llLevel = Utils.castView(view, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'imgMan'", ImageView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_clean, "field 'cardClean' and method 'onViewClicked'");
    target.cardClean = Utils.castView(view, R.id.card_clean, "field 'cardClean'", ImageView.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_search is bound only for clicks, with no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.llMan = null;
    target.llLevel = null;
    target.tvMan = null;
    target.tvLevel = null;
    target.imgMan = null;
    target.imgLevel = null;
    target.recyItem = null;
    target.cardClean = null;

    // Listeners are removed so the views no longer hold click handlers that reach the fragment.
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;

    this.target = null;
  }
}
