/*
 * Builds the footer in code instead of inflating a layout: a centred, grey TextView with the
 * load-more text.
 */
package com.college.standby.project.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.college.standby.project.R;
import com.liaoinstan.springview.container.BaseFooter;

/**
 * The load-more footer of the short-video list: one line of text under the list.
 */
public class MoreFooter extends BaseFooter {

    /**
     * The inflater is not used; the context comes from the parent group.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        TextView text = new TextView(viewGroup.getContext());
        text.setText(R.string.text_more_footer);
        text.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.font_color_99));
        text.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        text.setPadding(0, 24, 0, 24);
        return text;
    }
}
