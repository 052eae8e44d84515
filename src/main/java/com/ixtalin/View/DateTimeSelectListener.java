/*
 * Callback for the picker buttons; confirm gets time text and timestamp.
 */
package com.ixtalin.View;

public interface DateTimeSelectListener {

  void onCancel();

  void onConfirm(String time, String stamp);
}
