/*
 * Shows a list of image address strings, loading each string into the row's img_item view through
 * ImageLoader.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldelin.scst.R;

import java.util.List;

public class ImageItemAdapter extends BaseQuickAdapter<String, BaseViewHolder>
{
    public ImageItemAdapter(int layoutResId, @Nullable List<String> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item)
    {
        // The layout passed to the constructor must contain img_item, and each bind loads the
        // current item's image into it.
        ImageView image = helper.getView(R.id.img_item);
        ImageLoader.loadDefaultImage(image, item);
    }
}
