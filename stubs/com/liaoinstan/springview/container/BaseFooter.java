package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A stand-in for the refresh layout's footer: gives the view shown at the bottom while loading more.
 */
public abstract class BaseFooter {
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);
}
