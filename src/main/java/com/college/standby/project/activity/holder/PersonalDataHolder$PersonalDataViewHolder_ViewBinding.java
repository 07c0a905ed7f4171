/*
 * Connects each @BindView field of PersonalDataHolder.PersonalDataViewHolder to its view under a
 * root view, and later clears those fields. ButterKnife.bind in the view holder's constructor
 * finds this class by the holder's binary name plus "_ViewBinding" and calls its (holder, View)
 * constructor. The class name and package must therefore follow the holder, and the fields it
 * writes must not be private.
 */
package com.college.standby.project.activity.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalDataHolder$PersonalDataViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to record that the bindings are cleared.
     */
    private PersonalDataHolder.PersonalDataViewHolder holder;

    @UiThread
    public PersonalDataHolder$PersonalDataViewHolder_ViewBinding(PersonalDataHolder.PersonalDataViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup finds the id under source and casts the view to the given type. A missing
        // view or a wrong type throws, and the quoted field name goes into that error message.
        holder.imagesMainTitleLinearLeftImages = Utils.findRequiredViewAsType(source, R.id.images_main_title_linear_left_images, "field 'imagesMainTitleLinearLeftImages'", ImageView.class);
        holder.textMainTitleLinearLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_left_title, "field 'textMainTitleLinearLeftTitle'", TextView.class);
        holder.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        holder.textMainTopTitle = Utils.findRequiredViewAsType(source, R.id.text_main_top_title, "field 'textMainTopTitle'", TextView.class);
        holder.textMainTitleLinearRightTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title_linear_right_title, "field 'textMainTitleLinearRightTitle'", TextView.class);
        // The type passed here must agree with the field's declared type in
        // PersonalDataViewHolder, which is RelativeLayout for this title area.
        holder.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", RelativeLayout.class);
        holder.simpleMyInfoHead = Utils.findRequiredViewAsType(source, R.id.simple_my_info_head, "field 'simpleMyInfoHead'", SimpleDraweeView.class);
        holder.relativeMyInfoHead = Utils.findRequiredViewAsType(source, R.id.relative_my_info_head, "field 'relativeMyInfoHead'", RelativeLayout.class);
        holder.textMyInfoName = Utils.findRequiredViewAsType(source, R.id.text_my_info_name, "field 'textMyInfoName'", TextView.class);
        holder.relativeMyInfoName = Utils.findRequiredViewAsType(source, R.id.relative_my_info_name, "field 'relativeMyInfoName'", RelativeLayout.class);
        holder.textMyInfoSex = Utils.findRequiredViewAsType(source, R.id.text_my_info_sex, "field 'textMyInfoSex'", TextView.class);
        holder.relativeMyInfoSex = Utils.findRequiredViewAsType(source, R.id.relative_my_info_sex, "field 'relativeMyInfoSex'", RelativeLayout.class);
        holder.textMyInfoBirthday = Utils.findRequiredViewAsType(source, R.id.text_my_info_birthday, "field 'textMyInfoBirthday'", TextView.class);
        holder.relativeMyInfoBirthday = Utils.findRequiredViewAsType(source, R.id.relative_my_info_birthday, "field 'relativeMyInfoBirthday'", RelativeLayout.class);
        holder.textMyInfoSignature = Utils.findRequiredViewAsType(source, R.id.text_my_info_signature, "field 'textMyInfoSignature'", TextView.class);
        holder.relativeMyInfoSignature = Utils.findRequiredViewAsType(source, R.id.relative_my_info_signature, "field 'relativeMyInfoSignature'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalDataHolder.PersonalDataViewHolder holder = PersonalDataHolder$PersonalDataViewHolder_ViewBinding.this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so this binding no longer points
        // at the holder.
        PersonalDataHolder$PersonalDataViewHolder_ViewBinding.this.holder = null;

        // Nulling every field stops the holder from referencing the layout's views; after this any
        // use of them throws NullPointerException.
        holder.imagesMainTitleLinearLeftImages = null;
        holder.textMainTitleLinearLeftTitle = null;
        holder.linearMainTitleLeft = null;
        holder.textMainTopTitle = null;
        holder.textMainTitleLinearRightTitle = null;
        holder.linearMainTitleRight = null;
        holder.simpleMyInfoHead = null;
        holder.relativeMyInfoHead = null;
        holder.textMyInfoName = null;
        holder.relativeMyInfoName = null;
        holder.textMyInfoSex = null;
        holder.relativeMyInfoSex = null;
        holder.textMyInfoBirthday = null;
        holder.relativeMyInfoBirthday = null;
        holder.textMyInfoSignature = null;
        holder.relativeMyInfoSignature = null;
    }
}
