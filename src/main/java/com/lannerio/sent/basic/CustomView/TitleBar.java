/*
 * Builds a title bar as a custom ViewGroup with five children in a fixed order: a top divider, a
 * left box holding a back image and a hidden text, a centered single-line title, a right-hand box
 * of action views, and a bottom divider. Each Action becomes an icon view or a text view tagged
 * with that Action, and the bar's onClick sends taps back to it. onMeasure fixes the bar height
 * and gives the title the width left after reserving the wider side at both ends, and onLayout
 * places the title between equal margins so it stays centered. In immersive mode a status-bar
 * offset pushes every child down.
 */
package com.lannerio.sent.basic.CustomView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * 封装标题栏，支持自定义Action
 */

public class TitleBar extends ViewGroup implements OnClickListener {

    /**
     * Background applied at construction, because bgColor still holds its white sentinel at that
     * point.
     */
    public static final int DEFAULT_BG_COLOR = 0xffffa567;

    /**
     * Name of the platform dimension resource read to get the status bar height.
     */
    private static final String STATUS_BAR_RES_NAME = "status_bar_height";

    private static final int DEFAULT_GRAVITY = Gravity.CENTER_VERTICAL;
    private static final int TEXT_COLOR_WHITE = Color.parseColor("#ffffff");
    private static final int DEFAULT_BAR_HEIGHT_DP = 48;
    private static final int DEFAULT_TEXT_SIZE = 15;

    /**
     * getIdentifier returns 0 when no such resource exists, which makes the result 0 rather than a
     * failed lookup.
     */
    private static int getSystemDimen(Resources res, String dimenName) {
        int resId = res.getIdentifier(dimenName, "dimen", "android");
        return resId > 0 ? res.getDimensionPixelSize(resId) : 0;
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 5 dp at density 1.5 gives
        // 7.5 + 0.5 = 8 px. Uses the system display metrics, not this view's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight() {
        return getSystemDimen(Resources.getSystem(), STATUS_BAR_RES_NAME);
    }

    /**
     * createActionView shows getText when it is non-empty and falls back to getIconResource
     * otherwise; onActionClick receives the view that was tapped.
     */
    public interface Action {
        int getIconResource();

        String getText();

        void onActionClick(View v);
    }

    private ImageView leftBackImage;
    private TextView leftTextView;
    private TextView titleView;
    private LinearLayout leftLayout;
    private LinearLayout actionLayout;
    private View topDivider;
    private View bottomDivider;
    /**
     * 0 means unset, in which case new text actions get white text, so a transparent color (0)
     * cannot be chosen here.
     */
    private int actionTextColor;

    /**
     * Bar height in pixels, used when the parent does not impose an exact height; 48 dp by
     * default.
     */
    private int barHeight;
    /**
     * Starts as the display width and is replaced by the offered width on every onMeasure;
     * onLayout aligns the action box to it.
     */
    private int screenWidth;
    /**
     * Extra top space equal to the status bar height in immersive mode and 0 otherwise. It is
     * added to the measured height and to each child's top.
     */
    private int statusBarOffset;
    private int smallPadding;
    private int mediumPadding;
    /**
     * White is a sentinel meaning no color was chosen; initViews then falls back to
     * DEFAULT_BG_COLOR.
     */
    private int bgColor = 0xffffffff;
    private boolean immersive = false;

    //默认
    public TitleBar(Context context) {
        this(context, null);
    }

    //背景
    public void setTitleBackground(int resId) {
        // Sets the background of the title view only, not of the whole bar.
        titleView.setBackgroundResource(resId);
    }

    //布局创建器
    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //根据id 设置标题
    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super and the field initializers, so immersive is still false here and the
        // offset starts at 0.
        initSizes(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSizes(context);
    }

    // 添加动作，并返回所添加的视图
    public View addAction(Action action) {
        // Appends after the existing actions, so actions appear left to right in the order they
        // were added.
        return addActionAt(action, actionLayout.getChildCount());
    }

    /**
     * index counts action views from the left and must be between 0 and getActionCount(). Each
     * view fills the bar height and wraps its width. The text color is read when the view is
     * created, so setActionTextColor affects only later actions.
     */
    public View addActionAt(Action action, int index) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        View addView = createActionView(action);
        if (addView instanceof TextView) {
            if (actionTextColor != 0)
                ((TextView) addView).setTextColor(actionTextColor);
            else
                ((TextView) addView).setTextColor(Color.WHITE);
        }
        actionLayout.addView(addView, index, lp);
        return addView;
    }

    public void addActions(ActionList actionList) {
        int size = actionList.size();
        // Added one at a time in list order, so the first list entry ends up leftmost among the
        // new views.
        for (int i = 0; i < size; i++) {
            addAction(actionList.get(i));
        }
    }

    // 通过Action找到view
    public View findActionView(Action action) {
        // Searches this whole view tree for a view whose tag equals the action and returns the
        // first match, or null.
        return findViewWithTag(action);
    }

    // 获取actions数目
    public int getActionCount() {
        return actionLayout.getChildCount();
    }

    // 移除Action 对应view
    public void removeAction(Action action) {

        // Matches by equals on the tag. Walking from the end keeps the indexes still to visit valid
        // after a removal, so every matching view goes, even two in a row.
        int size = actionLayout.getChildCount();
        for (int i = size - 1; i >= 0; i--) {
            View child = actionLayout.getChildAt(i);
            if (child != null) {
                Object tag = child.getTag();
                if (tag instanceof Action) {
                    if (tag.equals(action)) {
                        actionLayout.removeView(child);
                    }
                }
            }
        }

    }

    public void removeActionAt(int position) {
        // position counts action views from the left, the same index addActionAt uses.
        actionLayout.removeViewAt(position);
    }

    // 删除所有的action
    public void removeAllActions() {
        actionLayout.removeAllViews();
    }

    // Action 列表
    public static class ActionList extends LinkedList<TitleBar.Action> {
    }

    // 图标动作的抽象实现
    public static abstract class IconAction implements TitleBar.Action {
        public IconAction(int iconRes) {
            super();
            this.iconRes = iconRes;
        }

        private int iconRes;

        @Override
        public int getIconResource() {
            return iconRes;
        }

        @Override
        public String getText() {
            return null;
        }

    }

    // 文字动作的抽象实现
    public static abstract class TextAction implements TitleBar.Action {

        private final String text;

        public TextAction(String text) {
            super();
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public int getIconResource() {
            return 0;
        }

    }

    private View createActionView(Action action) {
        View actionView;

        // TextUtils.isEmpty treats null and "" the same, so only a non-empty text produces a
        // TextView.
        if (TextUtils.isEmpty(action.getText())) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(action.getIconResource());
            actionView = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(action.getText());
            textView.setTextSize(DEFAULT_TEXT_SIZE);
            actionView = textView;
        }
        // 10 dp on the sides and 14 dp on top and bottom, the same padding as the back image.
        actionView.setPadding(dpToPx(10), dpToPx(14), dpToPx(10), dpToPx(14));
        // The tag is what onClick, findActionView and removeAction use to map a view back to its
        // action.
        actionView.setTag(action);
        actionView.setOnClickListener(this);
        return actionView;
    }

    private void initSizes(Context context) {

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        screenWidth = dm.widthPixels;

        if (immersive) {
            statusBarOffset = getStatusBarHeight();
        }

        smallPadding = dpToPx(5);
        mediumPadding = dpToPx(8);

        // Default bar height; for example, 48 dp at density 3 gives 144 px.
        barHeight = dpToPx(DEFAULT_BAR_HEIGHT_DP);

        initViews(context);
    }

    private void initViews(Context context) {
        // During construction bgColor always holds the white sentinel, so the default color is
        // applied; setBgColor sets colors later, white included.
        if (bgColor != 0xffffffff) {
            setBackgroundColor(bgColor);
        } else {
            setBackgroundColor(DEFAULT_BG_COLOR);
        }

        leftBackImage = new ImageView(context);
        leftTextView = new TextView(context);
        actionLayout = new LinearLayout(context);
        leftLayout = new LinearLayout(context);
        bottomDivider = new View(context);
        topDivider = new View(context);
        // Shared by the left box, the title and the action box: wrap width, full height. The real
        // sizes come from onMeasure.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        // 设置左侧TextView属性
        leftTextView.setTextSize(DEFAULT_TEXT_SIZE);
        leftTextView.setSingleLine();
        leftTextView.setTextColor(TEXT_COLOR_WHITE);
        leftTextView.setGravity(DEFAULT_GRAVITY);
        // The left text stays hidden until setLeftTextVisible(true) is called.
        leftTextView.setVisibility(View.GONE);
        // 设置左侧ImageView属性
        leftBackImage.setPadding(dpToPx(10), dpToPx(14), dpToPx(10), dpToPx(14));
        // 左侧返回按钮
        leftLayout.addView(leftBackImage);
        // 设置左侧box属性
        leftLayout.addView(leftTextView);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setSingleLine();
        titleView.setTextColor(TEXT_COLOR_WHITE);
        titleView.setGravity(Gravity.CENTER);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        // 上面分割线
        ViewGroup.LayoutParams divider = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // Children are added in the order top divider, left box, title, action box, bottom
        // divider. Both dividers are 1 px tall by default.
        addView(topDivider, divider);

        addView(leftLayout, lp);
        addView(titleView, lp);
        addView(actionLayout, lp);
        // 下面分割线
        ViewGroup.LayoutParams divider2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        addView(bottomDivider, divider2);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int barLeft = 0;
        int titleViewLeft;

        // Every child's top is shifted down by statusBarOffset, so in immersive mode the bar
        // content sits below the status bar.
        topDivider.layout(barLeft, statusBarOffset, getMeasuredWidth(), topDivider.getMeasuredHeight() + statusBarOffset);
        leftLayout.layout(barLeft, statusBarOffset, leftLayout.getMeasuredWidth(), leftLayout.getMeasuredHeight() + statusBarOffset);
        // The action box is pinned to the right edge of the width recorded in onMeasure.
        actionLayout.layout(screenWidth - actionLayout.getMeasuredWidth(), statusBarOffset,
                screenWidth, actionLayout.getMeasuredHeight() + statusBarOffset);

        //如果左边的布局大于右边的布局
        if (leftLayout.getMeasuredWidth() > actionLayout.getMeasuredWidth()) {
            // The wider side sets equal margins at both ends so the title stays centered. With a
            // 1080 px bar, a 150 px left box and 300 px of actions, the title spans 300 to 780,
            // the 480 px width onMeasure gave it.
            titleViewLeft = leftLayout.getMeasuredWidth();
            titleView.layout(titleViewLeft, statusBarOffset, screenWidth - titleViewLeft, getMeasuredHeight());
        } else {
            titleViewLeft = actionLayout.getMeasuredWidth();
            titleView.layout(titleViewLeft, statusBarOffset, screenWidth - titleViewLeft, getMeasuredHeight());
        }
        // The bottom divider ends at the bar's bottom edge and overlaps the lower end of the
        // title's area.
        bottomDivider.layout(barLeft, getMeasuredHeight() - bottomDivider.getMeasuredHeight(),
                getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // height starts at the status-bar offset, and the bar height is added to it below.
        int childSpec, width, height = statusBarOffset;
        // The bar's own width, which onLayout uses too; it can be narrower than the screen.
        screenWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Without an exact height from the parent, the bar uses barHeight and re-specifies
        // children with an exact barHeight so they fill the bar. For example, a 144 px bar plus a
        // 72 px status bar offset gives a measured height of 216 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height += barHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        } else {
            height += MeasureSpec.getSize(heightMeasureSpec);
        }

        measureChild(topDivider, widthMeasureSpec, heightMeasureSpec);
        measureChild(leftLayout, widthMeasureSpec, heightMeasureSpec);
        measureChild(actionLayout, widthMeasureSpec, heightMeasureSpec);

        // The title is measured after both side boxes because its width is the bar width minus
        // twice the wider box.
        if (leftLayout.getMeasuredWidth() > actionLayout.getMeasuredWidth()) {
            width = screenWidth - leftLayout.getMeasuredWidth() * 2;
            childSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            titleView.measure(childSpec, heightMeasureSpec);
        } else {
            width = screenWidth - actionLayout.getMeasuredWidth() * 2;
            childSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            titleView.measure(childSpec, heightMeasureSpec);
        }

        measureChild(bottomDivider, widthMeasureSpec, heightMeasureSpec);
        // The measured width is the spec size whatever its mode, so the bar takes all the width it
        // is offered.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public void onClick(View view) {
        // Only views carrying an Action tag are handled here; the left box and the title get their
        // own listeners through the setters.
        Object tag = view.getTag();
        if (tag instanceof Action) {
            ((Action) tag).onActionClick(view);
        }
    }

    public void setActionTextColor(int color) {
        // Read only by addActionAt, so existing action views keep their color.
        actionTextColor = color;
    }

    public void setBgColor(int color) {
        bgColor = color;
        setBackgroundColor(color);
    }

    public void setDivider(Drawable divider) {
        // Changes only the bottom divider; the top divider has its own setters.
        bottomDivider.setBackgroundDrawable(divider);
    }

    public void setDividerColor(int color) {
        bottomDivider.setBackgroundColor(color);
    }

    public void setDividerHeight(int dividerHeight) {
        // Edits the existing layout params in place without requesting a layout, so the new height
        // appears on the next measure pass.
        bottomDivider.getLayoutParams().height = dividerHeight;
    }

    public void setHeight(int mHeight) {
        // barHeight matters only in measure passes where the parent gives no exact height.
        // setMeasuredDimension changes the current size at once, but no layout is requested and
        // the next onMeasure replaces it.
        barHeight = mHeight;
        setMeasuredDimension(getMeasuredWidth(), barHeight);
    }

    // 是否是沉浸式模式
    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
        if (this.immersive) {
            // The offset takes effect from the next measure and layout pass; this method neither
            // requests one nor changes any window flags.
            statusBarOffset = getStatusBarHeight();
        } else {
            statusBarOffset = 0;
        }
    }

    public void setLeftBackImageResource(int resId) {
        leftBackImage.setImageResource(resId);
    }

    public void setLeftBackVisible(boolean visible) {
        // GONE removes the image from the left box's width, which can in turn change the title's
        // margins.
        leftBackImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        // Listens on the whole left box, so the back image and the text respond together.
        leftLayout.setOnClickListener(listener);
    }

    public void setLeftText(int resId) {
        leftTextView.setText(resId);
    }

    public void setLeftText(CharSequence text) {
        leftTextView.setText(text);
    }

    public void setLeftTextColor(int color) {
        leftTextView.setTextColor(color);
    }

    public void setLeftTextSize(float size) {
        leftTextView.setTextSize(size);
    }

    public void setLeftTextVisible(boolean visible) {
        leftTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setTopDivider(Drawable divider) {
        topDivider.setBackgroundDrawable(divider);
    }

    public void setTopDividerColor(int color) {
        topDivider.setBackgroundColor(color);
    }

    public void setTopDividerHeight(int dividerHeight) {
        topDivider.getLayoutParams().height = dividerHeight;
    }

}
