package com.bigkoo.alertview;

/**
 * A stand-in for the AlertView library's item listener: position -1 is the cancel entry, then the
 * destructive items and the other items in order from 0.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
