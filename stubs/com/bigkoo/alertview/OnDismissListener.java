package com.bigkoo.alertview;

/**
 * A stand-in for the AlertView library's dismiss listener, called whenever the view closes.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
