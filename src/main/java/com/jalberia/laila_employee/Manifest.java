/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.jalberia.laila_employee;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.jalberia.laila_employee.permission.JPUSH_MESSAGE";
  }
}
