package com.jalberia.laila_employee.activity;

import com.jalberia.laila_employee.utils.rxjava.base.BaseActivity;

/**
 * The older screens' base, the same as the current one.
 */
public abstract class Activity_Base extends BaseActivity {
}
