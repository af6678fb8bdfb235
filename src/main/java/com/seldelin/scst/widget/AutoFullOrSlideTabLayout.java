/*
 * A TabLayout that stays in scrollable mode but gives each tab added through addTab an equal
 * layout weight. As a result, the tabs share the strip evenly. The weighting is done by reading
 * the tab's private view field through reflection after the normal add.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class AutoFullOrSlideTabLayout extends TabLayout {
    public AutoFullOrSlideTabLayout(Context context) {
        this(context, null);
    }

    public AutoFullOrSlideTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFullOrSlideTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTabMode(MODE_SCROLLABLE);
    }

    @Override public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        // Weighting runs after the superclass has added the tab, so the tab already has its view.
        super.addTab(tab, position, setSelected);
        setTab(tab);
    }

    // Gives the tab's private "view" an equal weight so tabs stretch to fill the width.
    void setTab(final Tab tab) {
        try {
            // Looks up the private field by its name "view". If the field is missing or its value
            // is not a LinearLayout, the exception is printed and the tab keeps its default
            // layout.
            Field field = TabLayout.Tab.class.getDeclaredField("view");
            field.setAccessible(true);
            View view = (LinearLayout) field.get(tab);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Equal weights split the strip's space evenly among the tabs.
            params.weight = 1f;
            view.setLayoutParams(params);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
