/*
 * Drives the grid on an edit-and-publish screen that holds either a list of pictures followed by
 * an "add" cell, or a single video. State lives in videoMode, videoPath and pictures. addPictures
 * appends paths, showVideo switches to video and empties the list, and the holder's delete handler
 * removes an entry together with its file. During bind each cell stores its position as view tags,
 * and the click handlers read those tags to know which entry to delete or open. For that reason
 * every change ends with notifyDataSetChanged, which rewrites every tag.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.user.PicDetailActivity;
import com.st.videohelper.ui.PlayVideoActivity;

import java.util.ArrayList;

import app.util.AppUiUtils;
import app.util.FileUtils2;
import app.util.ImageLoader;

/**
 * Function: 编辑发布内容（图片或视频）的适配器
 */

public class EditPublishAdapter extends RecyclerView.Adapter<EditPublishAdapter.ViewHolder> {

    /**
     * Side length in pixels of each square cell: the screen width minus 100dp, split into three
     * columns. For a 1080-pixel-wide screen where dpToPx(100) returns 300, this gives (1080 - 300)
     * / 3 = 260.
     */
    private int itemSize;
    /**
     * Absolute path of the app's external files directory; deletePicture compares paths against it
     * as a prefix.
     */
    private String cacheDir;
    private boolean videoMode;
    private String videoPath;
    private ArrayList<String> pictures = new ArrayList<>();
    private OnAddClickListener listener;

    public interface OnAddClickListener {

        void onAddClick();
    }

    public EditPublishAdapter(OnAddClickListener listener) {
        this.listener = listener;
        itemSize = (AppUiUtils.getScreenWidth() - AppUiUtils.dpToPx(100))/3;
        cacheDir = AppUiUtils.getAppContext().getExternalFilesDir("").getAbsolutePath();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_publish_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Video mode shows exactly one cell. Otherwise there is one cell per picture plus the add
        // cell, except at exactly nine pictures. For example, 3 pictures give 4 cells with the add
        // cell at position 3, while 9 pictures give 9 cells and no add cell.
        return videoMode ? 1 : getPicCount() == 9 ? getPicCount() : getPicCount() + 1;
    }

    public void addPictures(ArrayList<String> photos) {
        pictures.addAll(photos);
        notifyDataSetChanged();
    }

    // The trailing "add" cell is shown only for pictures and only while fewer than 9 are selected
    private boolean isAddItem(int pos) {
        return !videoMode && pos != 9 && pos == getPicCount();
    }

    public boolean isVideoMode() {
        return videoMode;
    }

    // Only files inside the app's own external files directory are deleted
    public void deletePicture(String path) {
        if (path != null && path.startsWith(cacheDir)) {
            FileUtils2.deletePath(path);
        }
    }

    public int getPicCount() {
        return pictures.size();
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller that changes it must refresh
     * the adapter itself.
     */
    public ArrayList<String> getPictures() {
        return pictures;
    }

    /**
     * The discarded picture entries leave the list, but their files are not deleted here.
     */
    public void showVideo(String videoPath) {
        videoMode = true;
        this.videoPath = videoPath;
        pictures.clear();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.del_view)
        ImageView delView;
        @BindView(R.id.video_view)
        ImageView videoView;
        @BindView(R.id.image_view)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Every cell is set to the square itemSize before binding, replacing the layout params
            // of the inflated root.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
            ButterKnife.bind(this, itemView);
            delView.setOnClickListener(this::onDeleteClick);
            imageView.setOnClickListener(this::onImageClick);
        }

        private void onDeleteClick(View view) {
            if (isVideoMode()) {
                videoMode = false;
                deletePicture(videoPath);
                videoPath = null;
            } else {
                // bind wrote this cell's position into the tag. Removing an entry shifts the later
                // pictures down, so the full refresh below rewrites every tag.
                int index = (int) view.getTag(R.id.del_view);
                String path = pictures.remove(index);
                deletePicture(path);
            }
            notifyDataSetChanged();
        }

        private void onImageClick(View view) {
            int index = (int) view.getTag(R.id.image_view);
            // In video mode isAddItem is always false, so only picture mode can reach the add
            // callback.
            if (isAddItem(index)) {
                if (listener != null) {
                    listener.onAddClick();
                }
                return;
            }
            if (isVideoMode()) {
                PlayVideoActivity.start(view.getContext(), videoPath);
            } else {
                if (isAddItem(index)) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                } else {
                    PicDetailActivity.startWithList(view.getContext(),pictures,index);
                }
            }
        }

        public void bind(int position) {
            if (isVideoMode()) {
                delView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(videoPath)
                        .placeholder(R.mipmap.ic_img_load)
                        .error(R.mipmap.ic_img_load)
                        .into(imageView);
            } else if (isAddItem(position)) {
                delView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                ImageLoader.loadResourceImage(imageView, R.mipmap.send_add_pic, R.mipmap.send_add_pic);
            } else {
                delView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                ImageLoader.loadDefaultImage(imageView, pictures.get(position));
            }
            delView.setTag(R.id.del_view, position);
            imageView.setTag(R.id.image_view, position);
        }
    }
}
