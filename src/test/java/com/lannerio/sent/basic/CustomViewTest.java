/*
 * Shows the basic module's title bar, status-bar-aware group, dimming popup and dialogs in a fresh
 * Robolectric activity for each test, then checks what ends up visible. Each test builds a view or
 * dialog and shows it. It then calls idle so the main looper runs the layout, animation and posted
 * work due in that time. Only after that does it assert sizes, visibility, clicks or window
 * attributes. The two nested subclasses give BaseDialog and BaseDialogFragment the minimal content
 * they need.
 */
package com.lannerio.sent.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannerio.sent.basic.CustomView.AnimatedPopupWindow;
import com.lannerio.sent.basic.CustomView.BaseDialog;
import com.lannerio.sent.basic.CustomView.BaseDialogFragment;
import com.lannerio.sent.basic.CustomView.LoadingDialogManager;
import com.lannerio.sent.basic.CustomView.TitleBar;
import com.lannerio.sent.basic.CustomView.TitleBarViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The basic module's views and dialogs, used inside an activity as the README example does.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start, resume and visible, so content views
        // get attached to a window and laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks due by then. Without it, layout
     * and timed animations would not have happened when the asserts run.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void titleBarShowsTitleBackIconAndActions() {
        TitleBar bar = new TitleBar(activity);
        bar.setTitle("课程");
        bar.setLeftBackImageResource(com.college.standby.project.R.drawable.icon_title_back);
        // A one-element array, because the anonymous action can only capture an effectively final
        // local.
        final View[] clicked = new View[1];
        TitleBar.Action save = new TitleBar.TextAction("保存") {
            @Override
            public void onActionClick(View v) {
                clicked[0] = v;
            }
        };
        bar.addAction(save);
        activity.setContentView(bar);
        idle(10);

        ArrayList<View> found = new ArrayList<>();
        bar.findViewsWithText(found, "课程", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown() && found.get(0).getWidth() > 0);
        // Depends on the bar's child order: child 1 is a group whose first child is the back
        // ImageView.
        ImageView back = (ImageView) ((ViewGroup) bar.getChildAt(1)).getChildAt(0);
        assertNotNull(back.getDrawable());
        assertTrue(back.isShown());
        View action = bar.findActionView(save);
        assertEquals("保存", ((TextView) action).getText().toString());
        assertTrue(action.isShown() && action.getWidth() > 0);
        action.performClick();
        assertSame(action, clicked[0]);
    }

    @Test
    public void viewGroupLaysChildBelowStatusBar() {
        TitleBarViewGroup group = new TitleBarViewGroup(activity);
        TextView child = new TextView(activity);
        child.setText("标题");
        group.addView(child);
        activity.setContentView(group, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        idle(10);

        // The child must start right under the status bar, and the group must be the status bar
        // plus 48 dp tall. For example, a 24-pixel status bar at density 2 gives 24 + 96 = 120
        // pixels.
        int statusBar = TitleBarViewGroup.getStatusBarHeight();
        assertTrue(statusBar > 0);
        assertEquals(statusBar, child.getTop());
        assertEquals(group.getHeight(), child.getBottom());
        assertEquals(statusBar + TitleBarViewGroup.dpToPx(48), group.getHeight());

        group.setImmersive(false);
        // This is read without idling, so setImmersive must clear the layout-fullscreen flag on
        // the decor view at once.
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Test
    public void popupDimsAndRestoresWindow() {
        AnimatedPopupWindow popup = new AnimatedPopupWindow(activity);
        popup.setContentView(new TextView(activity));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // 500 ms covers the show. The activity window's alpha is then 0.88, and it must return to
        // 1.0 after dismiss and another 500 ms.
        idle(500);
        assertTrue(popup.isShowing());
        assertEquals(0.88f, activity.getWindow().getAttributes().alpha, 0.001f);

        popup.dismiss();
        idle(500);
        assertFalse(popup.isShowing());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0.001f);
    }

    /**
     * Relies on BaseDialog exposing activity and contentView and acting as the click listener, so
     * a tap on the content dismisses the dialog.
     */
    static class NoteDialog extends BaseDialog {
        NoteDialog(Activity activity) {
            super(activity);
        }

        @Override
        protected View createContentView() {
            TextView view = new TextView(activity);
            view.setText("对话内容");
            return view;
        }

        @Override
        protected void initViews() {
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    /**
     * Public and static so the fragment manager can recreate it through its no-argument
     * constructor.
     */
    public static class SheetFragment extends BaseDialogFragment {
        /**
         * Holds the view handed to initView, which is later compared with getView.
         */
        View initialised;

        @Override
        public View createView(LayoutInflater inflater) {
            TextView view = new TextView(getActivity());
            view.setText("底部内容");
            return view;
        }

        @Override
        public void initView(View contentView) {
            initialised = contentView;
        }
    }

    @Test
    public void baseDialogAndDialogFragmentShowTheirContent() {
        NoteDialog dialog = new NoteDialog(activity);
        dialog.show();
        idle(10);
        assertTrue(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "对话内容", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        assertFalse(dialog.isShowing());

        SheetFragment sheet = new SheetFragment();
        sheet.show(activity.getFragmentManager(), "sheet");
        // Runs the show transaction now, so getDialog and getView are set before the asserts.
        activity.getFragmentManager().executePendingTransactions();
        idle(10);
        assertTrue(sheet.getDialog().isShowing());
        assertSame(sheet.getView(), sheet.initialised);
        assertTrue(sheet.initialised.isShown());
        assertEquals(Gravity.BOTTOM, sheet.getDialog().getWindow().getAttributes().gravity);
        assertEquals(R.style.audioDialogAnim, sheet.getDialog().getWindow().getAttributes().windowAnimations);
    }

    @Test
    public void loadingDialogShowsThroughManagerAndDismisses() {
        // dismiss takes no activity, so the singleton must keep the dialog it showed;
        // getLatestDialog finds that dialog.
        LoadingDialogManager.getInstance().show(activity);
        idle(10);
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertNotNull(shown.findViewById(R.id.loading_dialog_message));
        assertTrue(shown.findViewById(R.id.loading_dialog_message).isShown());

        LoadingDialogManager.getInstance().dismiss();
        idle(10);
        assertFalse(shown.isShowing());
    }
}
