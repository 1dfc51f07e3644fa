/*
 * Callback taking two strings, which the dialogs in this package store as their listener.
 */
package kr.co.galnetra.custom;

public interface CustomDialogListener {
    public void onCustomDialogInfoOK(String _str1, String _str2);
}
