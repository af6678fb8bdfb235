/*
 * View contract that receives a list of Comment entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.Comment;
import base.BaseView;

import java.util.List;

public interface CommentListView extends BaseView {
    void showComments(List<Comment> comments);
}
