/*
 * Stand-in for a callback interface of the ExcelPanel library (obfuscated name d), which is not
 * served here. The app only casts a fragment to it (TicketDialogFragment) and calls none of its
 * members, so it has none.
 */
package cn.zhouchaoyuan.excelpanel;

public interface d {
}
