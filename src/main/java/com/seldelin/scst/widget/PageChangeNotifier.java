/*
 * A ViewPager page-change listener that also exposes a setter for a second page-change listener.
 */
package com.seldelin.scst.widget;

import android.support.v4.view.ViewPager;

public interface PageChangeNotifier extends ViewPager.OnPageChangeListener {

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
