package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A stand-in for the refresh layout's header: gives the view shown at the top while refreshing.
 */
public abstract class BaseHeader {
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);
}
