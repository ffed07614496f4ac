/* Working replacement for the DialogUI library (not served): a sheet's items and bottom button. */
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {
    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
