// Stand-in for the Qiyu customer-service SDK's dialog callbacks (not served by any registry).
package com.qiyukf.unicorn.widget.dialog;

public interface DialogCallbacks {
    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
