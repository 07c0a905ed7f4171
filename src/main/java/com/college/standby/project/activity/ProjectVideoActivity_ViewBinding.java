/*
 * Binds ProjectVideoActivity's view fields in one pass. The one-argument constructor searches from
 * the window's decor view and the two-argument one from any given root. Each of the 26 fields is
 * filled by id with a checked cast, and unbind releases the same 26 references so the views can be
 * collected after the activity ends. The fields must stay non-private in ProjectVideoActivity,
 * because this class assigns them directly from the same package.
 */
package com.college.standby.project.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerPlayErrorView;
import com.easefun.polyvsdk.player.PolyvPlayerPlayRouteView;
import com.easefun.polyvsdk.player.PolyvPlayerPreviewView;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.view.PolyvLoadingLayout;
import com.easefun.polyvsdk.view.PolyvTouchSpeedLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Copies views into ProjectVideoActivity's fields by id and nulls them on unbind.
 */
public class ProjectVideoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private ProjectVideoActivity target;

    /**
     * Views may only be touched on the main thread, so both constructors must run there.
     */
    @UiThread
    public ProjectVideoActivity_ViewBinding(ProjectVideoActivity target) {
        // The window's decor view is the search root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view whose subtree holds every id below, such as a fragment root or the
     * decor view.
     */
    @UiThread
    public ProjectVideoActivity_ViewBinding(ProjectVideoActivity target, View source) {
        // Stored first so that unbind later clears this same activity's fields.
        this.target = target;

        // A required lookup: a missing id or a mismatched view type throws, naming the field.
        target.detailVideoPlayer = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'detailVideoPlayer'", PolyvVideoView.class);
        // The next five fields form the shared title bar: the left container with its text and
        // image, then the right text and container.
        target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        target.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
        target.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
        target.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
        // Bound as a RelativeLayout while the left container is a LinearLayout, so code using
        // these two fields cannot treat both sides as the same type.
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
        // The pager and the tab layout are required, so a missing one fails here rather than on
        // first use.
        target.viewpagerProject = Utils.findRequiredViewAsType(source, R.id.viewpager_project, "field 'viewpagerProject'", ViewPager.class);
        target.tabLayoutProject = Utils.findRequiredViewAsType(source, R.id.tabLayout_project, "field 'tabLayoutProject'", TabLayout.class);
        target.linearVideoFinish = Utils.findRequiredViewAsType(source, R.id.linear_video_finish, "field 'linearVideoFinish'", LinearLayout.class);
        // Every field here is required, so a layout variant without the danmu frame or the
        // flow-play views fails at bind time.
        target.flDanmu = Utils.findRequiredViewAsType(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
        target.flowPlayButton = Utils.findRequiredViewAsType(source, R.id.flow_play_button, "field 'flowPlayButton'", TextView.class);
        target.cancelFlowPlayButton = Utils.findRequiredViewAsType(source, R.id.cancel_flow_play_button, "field 'cancelFlowPlayButton'", TextView.class);
        target.flowPlayLayout = Utils.findRequiredViewAsType(source, R.id.flow_play_layout, "field 'flowPlayLayout'", LinearLayout.class);
        // From here on the fields are the Polyv player's overlay views; the view in the layout
        // must be an instance of the class given.
        target.polyvPlayerTouchSpeedLayout = Utils.findRequiredViewAsType(source, R.id.polyv_player_touch_speed_layout, "field 'polyvPlayerTouchSpeedLayout'", PolyvTouchSpeedLayout.class);
        target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
        target.polyvPlayerPlayErrorView = Utils.findRequiredViewAsType(source, R.id.polyv_player_play_error_view, "field 'polyvPlayerPlayErrorView'", PolyvPlayerPlayErrorView.class);
        target.polyvPlayerPlayRouteView = Utils.findRequiredViewAsType(source, R.id.polyv_player_play_route_view, "field 'polyvPlayerPlayRouteView'", PolyvPlayerPlayRouteView.class);
        target.polyvPlayerFirstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'polyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", PolyvLoadingLayout.class);
        target.polyvPlayerLightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'polyvPlayerLightView'", PolyvPlayerLightView.class);
        target.polyvPlayerVolumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'polyvPlayerVolumeView'", PolyvPlayerVolumeView.class);
        target.polyvPlayerMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'polyvPlayerMediaController'", PolyvPlayerMediaController.class);
        target.polyvPlayerProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'polyvPlayerProgressView'", PolyvPlayerProgressView.class);
        // flTop, the image and the top title row close the list; each lookup is independent, so
        // their order does not matter.
        target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
        target.imagesProjectVideoYy = Utils.findRequiredViewAsType(source, R.id.images_project_video_yy, "field 'imagesProjectVideoYy'", ImageView.class);
        target.linearTopTitle = Utils.findRequiredViewAsType(source, R.id.linear_top_title, "field 'linearTopTitle'", LinearLayout.class);
    }

    /**
     * A subclass that overrides unbind must call this one, so that the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second unbind throw IllegalStateException.
        ProjectVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each null drops the activity's reference to its view, so nothing in the activity may
        // read these fields after unbind.
        target.detailVideoPlayer = null;
        target.linearMainTitleLeft = null;
        target.textMainTitleLinearLeftTitle = null;
        target.imagesMainTitleLinearLeftImages = null;
        target.textMainTitleLinearRightTitle = null;
        target.linearMainTitleRight = null;
        target.viewpagerProject = null;
        target.tabLayoutProject = null;
        target.linearVideoFinish = null;
        target.flDanmu = null;
        target.flowPlayButton = null;
        target.cancelFlowPlayButton = null;
        target.flowPlayLayout = null;
        target.polyvPlayerTouchSpeedLayout = null;
        target.viewLayout = null;
        target.polyvPlayerPlayErrorView = null;
        target.polyvPlayerPlayRouteView = null;
        target.polyvPlayerFirstStartView = null;
        target.loadingLayout = null;
        target.polyvPlayerLightView = null;
        target.polyvPlayerVolumeView = null;
        target.polyvPlayerMediaController = null;
        target.polyvPlayerProgressView = null;
        target.flTop = null;
        target.imagesProjectVideoYy = null;
        // The set cleared here must match the set bound in the constructor, or the missing field
        // keeps its view alive.
        target.linearTopTitle = null;
    }
}
