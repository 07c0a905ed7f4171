/*
 * Drives the personal-profile screen: it binds the views, fills them from the profile cached under
 * "my_info", and lets the user change avatar, nickname, sex and birthday. Taps arrive in
 * onViewClick, which opens the gallery, the nickname editor, an option picker or a date picker.
 * Choices go through uploadInfo, which sends one field per request, and MyInfoUpdateCallback
 * handles the reply. refreshInfo fetches the whole profile again through MyInfoLoadCallback, which
 * rewrites the cache and the rows. The inherited params, dialog and context are shared by every
 * request built here.
 */
package com.college.standby.project.activity.holder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.activity.EditNickNameActivity;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.StudentDetailsData;
import com.college.standby.project.entitty.UploadImageData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.FrescoUtils;
import com.college.standby.project.utils.GalleryPicker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料
 */
public class PersonalDataHolder extends BaseViewController {

    /**
     * Bound in the constructor; MyInfoLoadCallback writes to these views directly through this
     * field.
     */
    PersonalDataViewHolder viewHolder;

    public PersonalDataHolder(Context context, View rootView) {
        super(context, rootView);
        // Views must be bound before any line below touches them.
        viewHolder = new PersonalDataViewHolder(rootView);
        viewHolder.textMainTopTitle.setText(this.context.getResources().getString(R.string.text_my_info));
        // INVISIBLE rather than GONE keeps the right title area's space in the title bar.
        viewHolder.linearMainTitleRight.setVisibility(View.INVISIBLE);
        // Only the back area and the four editable rows get the click listener; the phone row
        // below only displays.
        viewHolder.linearMainTitleLeft.setOnClickListener(clickListener);
        viewHolder.relativeMyInfoHead.setOnClickListener(clickListener);
        viewHolder.relativeMyInfoName.setOnClickListener(clickListener);
        viewHolder.relativeMyInfoSex.setOnClickListener(clickListener);
        viewHolder.relativeMyInfoBirthday.setOnClickListener(clickListener);
        // The row bound as textMyInfoSignature shows the stored phone number in masked form, and
        // keeps its layout text when no phone is stored.
        if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getString("phone"))) {
            viewHolder.textMyInfoSignature.setText(CommonUtils.maskPhoneNumber(BaseApplication.getSharedConfig().getString("phone")));
        }

        // Shows cached data at once; a fresh fetch happens only through refreshInfo.
        loadMyInfo();
    }

    /**
     * 我的个人信息
     */
    private void loadMyInfo() {
        // Reads the profile JSON that MyInfoLoadCallback.onSuccess caches under "my_info"; before
        // the first fetch nothing is cached and the rows keep the layout's text.
        StudentDetailsData studentDetailsData = JSON.parseObject(BaseApplication.getSharedConfig().getString("my_info"), StudentDetailsData.class);
        if (studentDetailsData != null && studentDetailsData.getData() != null) {
            if (CommonUtils.isNonEmpty(studentDetailsData.getData().getNickName())) {
                viewHolder.textMyInfoName.setText(studentDetailsData.getData().getNickName());
            }
            if (CommonUtils.isNonEmpty(studentDetailsData.getData().getAvatar())) {
                FrescoUtils.displayImage(studentDetailsData.getData().getAvatar(), viewHolder.simpleMyInfoHead);
            } else {
                viewHolder.simpleMyInfoHead.setImageURI(new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.mipmap.icon_normal_header_icon))
                        .build());
            }

            if (studentDetailsData.getData().getSex() == 1) {
                viewHolder.textMyInfoSex.setText("男");
            } else if (studentDetailsData.getData().getSex() == 2) {
                viewHolder.textMyInfoSex.setText("女");
            } else {
                viewHolder.textMyInfoSex.setText("保密");
            }

            // The value must have at least ten characters in yyyy-MM-dd order. Its first ten are
            // shown and split into the year, month and day fields that showDatePicker preselects.
            if (CommonUtils.isNonEmpty(studentDetailsData.getData().getBirthday())) {
                String birthday = studentDetailsData.getData().getBirthday().substring(0, 10);
                viewHolder.textMyInfoBirthday.setText(birthday);
                birthYear = Integer.parseInt(birthday.substring(0, 4));
                birthMonth = Integer.parseInt(birthday.substring(5, 7));
                birthDay = Integer.parseInt(birthday.substring(8));

            }
        }
    }


    /**
     * 提交修改个人信息
     */
    private void uploadInfo(String content, int type) {
        // params is shared by every request in this class, so it is cleared first and the update
        // carries at most one field.
        params.clear();
        // Type 1 is sex, type 2 is birthday, and anything else is the avatar link. The progress
        // dialog opens only for 1 and 2, the same types MyInfoUpdateCallback dismisses it for.
        if (type == 1) {
            dialog.show();
            // Maps picker text back to the server code: 男 → 1, 女 → 2, 保密 → 3. Any other text adds
            // no key, and the request goes out with empty params.
            if (content.equals("男")) {
                params.put("sex", 1);
            } else if (content.equals("女")) {
                params.put("sex", 2);
            } else if (content.equals("保密")) {
                params.put("sex", 3);
            }

        } else if (type == 2) {
            dialog.show();
            // A midnight time is appended: picked strings "1999", "05" and "20" become "1999-05-20
            // 00:00:00".
            params.put("birthday", content + " 00:00:00");
        } else {
            params.put("avatar", content);
        }
        // The same ProjectApi singleton is handed to the callback as its enclosing instance;
        // requireNonNull fails fast if there is none.
        ProjectApi.getInstance().updateStudent(context, params, new MyInfoUpdateCallback(this, Objects.requireNonNull(ProjectApi.getInstance()), type));
    }

    /**
     * 选择器
     */
    private void showOptionPicker(String[] data, int type) {
        // context is cast to Activity here, as in the date picker and the gallery picker, so this
        // holder must be created with an Activity context.
        OptionPicker picker = new OptionPicker((Activity) context, data);
        //不循环
        picker.setCycleDisable(true);
        picker.setLineVisible(false);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        //设置选择器上线线的颜色
        picker.setTopLineColor(context.getResources().getColor(R.color.font_color_99));
        picker.setCancelTextColor(context.getResources().getColor(R.color.font_color_6578ff));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.font_color_6578ff));
        picker.setTextColor(context.getResources().getColor(R.color.font_color_6578ff), context.getResources().getColor(R.color.font_color_99));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Only type 1 (sex) is handled. The row text changes before the request, so it
                // shows the choice whatever the server answers.
                if (type == 1) {
                    viewHolder.textMyInfoSex.setText(item);
                    //修改性别
                    uploadInfo(item, 1);
                }
            }
        });
        picker.show();


    }


    /**
     * 日期选择器
     * 修改出生日期
     */
    int birthYear, birthMonth, birthDay;

    private void showDatePicker() {

        // Today's date bounds the range end. Calendar.MONTH counts from 0, hence the +1 to match
        // the 1-based months given to setRangeStart.
        Calendar calendar = Calendar.getInstance();
        //年
        int year = calendar.get(Calendar.YEAR);
        //月
        int month = calendar.get(Calendar.MONTH) + 1;
        //日
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker((Activity) context);
        picker.setTopLineColor(context.getResources().getColor(R.color.font_color_99));
        picker.setCancelTextColor(context.getResources().getColor(R.color.font_color_6578ff));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.font_color_6578ff));
        picker.setTitleTextColor(context.getResources().getColor(R.color.font_color_6578ff));
        picker.setTextColor(context.getResources().getColor(R.color.font_color_6578ff), context.getResources().getColor(R.color.font_color_99));
        picker.setSubmitText(context.getResources().getString(R.string.text_space_start_quees));
        picker.setCancelText(context.getResources().getString(R.string.text_space_start_cancel));
        picker.setLabel("", "", "");
        picker.setLabelTextColor(context.getResources().getColor(R.color.font_color_6578ff));
        WheelView.DividerConfig config = new WheelView.LineConfig();
        //设置分割线的颜色
        config.setColor(context.getResources().getColor(R.color.font_color_6578ff));
        config.setAlpha(120);//设置分割线的透明度
        picker.setLineConfig(config);
        //距离顶部的距离
        picker.setTopPadding(2);
        // Selectable dates run from 1900-01-01 through today, so a future birthday cannot be
        // picked.
        picker.setRangeStart(1900, 1, 1);//开始范围
        picker.setRangeEnd(year, month, day);//结束范围
        //设置默认选中日期
        picker.setSelectedItem(birthYear, birthMonth, birthDay);
        // The pick is shown and stored in birthYear, birthMonth and birthDay so the next opening
        // preselects it, then uploaded as type 2.
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (pickedYear, pickedMonth, pickedDay) -> {
            String date = pickedYear + "-" + pickedMonth + "-" + pickedDay;
            //给出生日期赋值
            viewHolder.textMyInfoBirthday.setText(date);
            //赋值年月日
            birthYear = Integer.parseInt(pickedYear);
            birthMonth = Integer.parseInt(pickedMonth);
            birthDay = Integer.parseInt(pickedDay);
            //上传至服务器
            uploadInfo(date, 2);
        });
        // While a wheel turns, the title shows the date being built from that wheel's new value
        // and the current selection of the other two.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();

    }


    /**
     * 图片上传
     */
    public static String uploadImage(String url, String path) throws IOException, JSONException {
        // The call blocks the calling thread until the server answers, so onViewClick runs it on a
        // new thread rather than the main thread.
        OkHttpClient client = new OkHttpClient();

        File file = new File(path);

        RequestBody jpeg = RequestBody.create(MediaType.parse("image/jpeg"),
                file);
        // Sends the image as a multipart form part named "file", with the full local path as its
        // file name and an image/jpeg type whatever the file holds.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file",
                        path,
                        jpeg)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Response response = client.newCall(request)
                .execute();

        // The body is parsed as a JSON object and turned back into text, so a body that is not a
        // JSON object throws JSONException instead of being returned.
        JSONObject responseJson = new JSONObject(response.body()
                .string());

        return responseJson.toString();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Each case matches one of the ids given the click listener in the constructor.
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                //返回
                finishActivity();
                break;
            //头像
            case R.id.relative_my_info_head:

                // Only the first picked path is used: it is shown at once as a file URI and then
                // uploaded.
                GalleryPicker.getInstance((Activity) context)
                        .openPicker((Activity) context, false, true)
                        .setResultListener(new GalleryPicker.PickResultListener() {
                            @Override
                            public void onResult(List<String> list) {
                                //上传至服务器
                                viewHolder.simpleMyInfoHead.setImageURI(new Uri.Builder()
                                        .scheme("file")
                                        .path(list.get(0))
                                        .build());

                                // On success the returned link goes to uploadInfo as type 3, which
                                // opens no dialog. Failures are only printed, and the locally
                                // shown image stays.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // The server setting, when given, replaces the built-in host.
                                            String response = uploadImage(System.getProperty("app.server.url", "https://school.example/api/") + "app/student/putFile", list.get(0));
                                            UploadImageData uploadImageData = JSON.parseObject(response, UploadImageData.class);
                                            if (uploadImageData.getCode() == 200 && uploadImageData.isSuccess()) {
                                                if (CommonUtils.isNonEmpty(uploadImageData.getData().getLink())) {
                                                    //修改头像
                                                    uploadInfo(uploadImageData.getData().getLink(), 3);
                                                }
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();


                            }
                        });

                break;
            //名字
            case R.id.relative_my_info_name:
                // The current nickname goes to EditNickNameActivity as an extra through the shared
                // params map, which is cleared first.
                params.clear();
                params.put("nick_name", viewHolder.textMyInfoName.getText().toString());
                CommonUtils.startContextActivityWithExtras(context, EditNickNameActivity.class, params);
                break;
            //性别
            case R.id.relative_my_info_sex:
                String[] array;
                // Puts the current sex first in the option list. Empty or unrecognised text falls
                // back to the order 男, 女, 保密.
                if (CommonUtils.isNonEmpty(viewHolder.textMyInfoSex.getText().toString())) {
                    if (viewHolder.textMyInfoSex.getText().toString().equals("男")) {
                        array = new String[]{"男", "女", "保密"};
                    } else if (viewHolder.textMyInfoSex.getText().toString().equals("女")) {
                        array = new String[]{"女", "男", "保密"};
                    } else if (viewHolder.textMyInfoSex.getText().toString().equals("保密")) {
                        array = new String[]{"保密", "男", "女"};
                    } else {
                        array = new String[]{"男", "女", "保密"};

                    }
                } else {
                    array = new String[]{"男", "女", "保密"};

                }
                showOptionPicker(array, 1);
                break;
            case R.id.relative_my_info_birthday:
                showDatePicker();
                break;
            default:
                break;
        }
    }


    /**
     * Marks the profile as updated under "is_info_update" and fetches it again. MyInfoLoadCallback
     * then overwrites the "my_info" cache and refreshes the rows.
     */
    public void refreshInfo() {
        BaseApplication.getSharedConfig().putString("is_info_update", "1");
        params.clear();
        ProjectApi.getInstance().getStudentDetail(context, params, new MyInfoLoadCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));

    }



    static class PersonalDataViewHolder {

        @BindView(R.id.images_main_title_linear_left_images)
        ImageView imagesMainTitleLinearLeftImages;
        @BindView(R.id.text_main_title_linear_left_title)
        TextView textMainTitleLinearLeftTitle;
        @BindView(R.id.linear_main_title_left)
        LinearLayout linearMainTitleLeft;
        @BindView(R.id.text_main_top_title)
        TextView textMainTopTitle;
        @BindView(R.id.text_main_title_linear_right_title)
        TextView textMainTitleLinearRightTitle;
        @BindView(R.id.linear_main_title_right)
        RelativeLayout linearMainTitleRight;
        @BindView(R.id.simple_my_info_head)
        SimpleDraweeView simpleMyInfoHead;
        @BindView(R.id.relative_my_info_head)
        RelativeLayout relativeMyInfoHead;
        @BindView(R.id.text_my_info_name)
        TextView textMyInfoName;
        @BindView(R.id.relative_my_info_name)
        RelativeLayout relativeMyInfoName;
        @BindView(R.id.text_my_info_sex)
        TextView textMyInfoSex;
        @BindView(R.id.relative_my_info_sex)
        RelativeLayout relativeMyInfoSex;
        @BindView(R.id.text_my_info_birthday)
        TextView textMyInfoBirthday;
        @BindView(R.id.relative_my_info_birthday)
        RelativeLayout relativeMyInfoBirthday;
        @BindView(R.id.text_my_info_signature)
        TextView textMyInfoSignature;
        @BindView(R.id.relative_my_info_signature)
        RelativeLayout relativeMyInfoSignature;

        PersonalDataViewHolder(View view) {
            // Delegates to PersonalDataHolder$PersonalDataViewHolder_ViewBinding, which fills
            // every field from view.
            ButterKnife.bind(this, view);
        }
    }
}
