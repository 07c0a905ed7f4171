package com.easefun.polyvsdk.download.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the SDK's delete modes: 0 video cache, 1 audio cache, 2 PPT cache. */
@Retention(RetentionPolicy.SOURCE)
public @interface DeleteVideoMode {
}
