/* Working replacement for the DialogUI library (not served): the two buttons of an alert. */
package com.dou361.dialogui.listener;

public abstract class DialogUIListener {
    public abstract void onPositive();

    public abstract void onNegative();
}
