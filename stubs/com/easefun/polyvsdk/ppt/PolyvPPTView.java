package com.easefun.polyvsdk.ppt;

import android.content.Context;
import android.widget.FrameLayout;

/** A stand-in for the SDK's slide view: the stand-in videos have no slides, so it stays empty. */
public class PolyvPPTView extends FrameLayout {
    public PolyvPPTView(Context context) {
        super(context);
    }
}
