/*
 * Shows the signed-in user's profile and lets them replace the avatar or open the name and phone
 * editors. Name, uid, phone, area, school and avatar are read from UserUtil and PreferencesUtils.
 * For role 2 the presenter is also asked for the class list and grade. A new avatar goes through
 * several screens in order: camera or album, then the system crop screen writing to mCropFile,
 * then decode, re-encode to a timestamped PNG in f, then upload through the presenter.
 * onActivityResult routes each step by its request code, and onSuccessUpload stores the returned
 * URL and shows f.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.UserDetialContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UpLoadHeadImageBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UserClassListBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.UserDetialPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.PersonalinformationAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.MyScrollList;
import me.mirotix.talk.android.phone.utils.FileProviderUtils;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

/**
 * 个人信息页面
 */
public class UserDetailActivity extends BaseMvpActivity<UserDetialContract.IPresenter>
        implements UserDetialContract.IView, View.OnClickListener {


    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.iv_head_personalinfo)
    ImageView ivHeadPersonalinfo;
    @BindView(R.id.rl_head_personalinfo)
    RelativeLayout rlHeadPersonalinfo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_name_personalinfo)
    TextView tvNamePersonalinfo;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.tv_studentid_personalinfo)
    TextView tvStudentidPersonalinfo;
    @BindView(R.id.tv_phone_personalinfo)
    TextView tvPhonePersonalinfo;
    @BindView(R.id.tv_area_personalinfo)
    TextView tvAreaPersonalinfo;
    @BindView(R.id.tv_school_personalinfo)
    TextView tvSchoolPersonalinfo;
    @BindView(R.id.class1)
    TextView class1;
    @BindView(R.id.tv_class_personalinfo)
    TextView tvClassPersonalinfo;
    @BindView(R.id.class_rl)
    RelativeLayout classRl;
    /**
     * Displays classlist through adapter; stays empty for roles other than 2 because no request is
     * made.
     */
    @BindView(R.id.lv_moreclass_personalinfo)
    MyScrollList lvMoreclassPersonalinfo;
    @BindView(R.id.layout_modify_phone)
    RelativeLayout layoutModifyPhone;
    @BindView(R.id.layout_class_info)
    LinearLayout mLayoutClassinfo;
    @BindView(R.id.tv_grade_personalinfo)
    TextView tvGradePersonalinfo;
    /**
     * Held as a plain View because only its visibility is changed.
     */
    @BindView(R.id.rl_grade)
    View rlgrade;

    /**
     * Holds the same list instance as classlist, so addAll followed by notifyDataSetChanged is
     * enough to refresh the rows.
     */
    private PersonalinformationAdapter adapter;
    private List<UserClassListBean.DataBean.ClassListBean> classlist;
    private Dialog dialog;
    /**
     * The DCIM folder on external storage; both the camera capture and the re-encoded avatar are
     * written here.
     */
    private File PHOTO_DIR;
    private File mCurrentPhotoFile;
    /**
     * The last PNG written by saveBitmap; onSuccessUpload reads its path to show the new avatar,
     * so it is assigned before the upload is started.
     */
    private File f;
    /**
     * Camera output Uri, kept as a field because the crop step in onActivityResult needs it after
     * the camera returns.
     */
    private Uri uri;
    /**
     * Fixed-name crop target, overwritten by every crop and read back in the EXTRA_OUTPUT branch.
     */
    private File mCropFile;
    private static final int USE_LOCAL_ALBUM = 0;
    private static final int TAKE_PHOTO = 1;
    /**
     * Request code for the crop screen, not the MediaStore extra of the same name.
     */
    private static final int EXTRA_OUTPUT = 3;
    /**
     * Request codes for the edit screens; their results only trigger a reload of the displayed
     * value.
     */
    private static final int MODIFY_NAME = 100;
    private static final int MODIFY_PHONE = 101;


    @Override
    protected UserDetialPresenter createPresenter() {
        return new UserDetialPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initView() {
        // Must run before the adapter is built, since the adapter receives classlist and would
        // otherwise get null.
        initData();
        mTextViewTitle.setText("个人资料");
        mImageViewBack.setVisibility(View.VISIBLE);
        tvNamePersonalinfo.setText(UserUtil.getUerInfo(this).getName());
        tvStudentidPersonalinfo.setText(UserUtil.getUid());
        tvPhonePersonalinfo.setText(UserUtil.getUerInfo(this).getPhone());
        tvAreaPersonalinfo.setText(PreferencesUtils.getAdress());
        tvSchoolPersonalinfo.setText(PreferencesUtils.isSchool());
        GlideUtils.show(this, PreferencesUtils.getUserInfo().getAvatar(), ivHeadPersonalinfo, R.mipmap.default_avatar);
        adapter = new PersonalinformationAdapter(this, classlist);
        lvMoreclassPersonalinfo.setAdapter(adapter);
        // PHOTO_DIR and mCropFile are set here, so takePhoto, saveBitmap and the crop steps depend
        // on initView having run.
        PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM");
        mCropFile = new File(PHOTO_DIR.getPath(), "PHOTO_FILE_NAME.jpg");
        // For role 2, when PreferencesUtils reports the teacher number as bound, the phone edit
        // row is hidden.
        if (UserUtil.getUerInfo(mContext).getRole() == 2 && PreferencesUtils.isTeacherBindNumber()) {
            layoutModifyPhone.setVisibility(View.GONE);
        }
        //如果是教师角色就显示下面的班级信息和年级信息
        if (UserUtil.getUerInfo(mContext).getRole() == 2) {
            // The reply comes back through onSuccessPersonalinformation.
            mPresenter.postPersonalinformation();
        } else {
            mLayoutClassinfo.setVisibility(View.GONE);
            rlgrade.setVisibility(View.GONE);
        }
    }

    private void initData() {
        classlist = new ArrayList<>();

    }


    @Override
    public void onSuccessPersonalinformation(UserClassListBean bean) {
        // Status 1 is treated as success; any other status or a null bean leaves the list and
        // grade untouched.
        if (bean != null && bean.getStatus() == 1) {
            List<UserClassListBean.DataBean.ClassListBean> class_list = bean.getData().getClass_list();
            // Walks backwards so removing index i does not shift entries not yet visited; with
            // three entries where the last two have status 2, i=2 and i=1 are removed and i=0 is
            // kept.
            for (int i = class_list.size() - 1; i >= 0; i--) {
                if (class_list.get(i).getStatus() == 2) {
                    class_list.remove(i);
                }
            }
            classlist.addAll(class_list);
            // The toast is shown when no class with a status other than 2 is left after filtering.
            if (classlist.size() == 0) {
                showToast("你还未加入班级哦！");
            }
            adapter.notifyDataSetChanged();
            // The grade text is only replaced when the server sends a non-empty name.
            if (!TextUtils.isEmpty(bean.getData().getGrade_name())) {
                tvGradePersonalinfo.setText(bean.getData().getGrade_name());
            }
        }

    }

    @Override
    public void onSuccessUpload(UpLoadHeadImageBean bean) {
        // Status 1 marks a successful upload; otherwise nothing is changed.
        if (bean != null && bean.getStatus() == 1) {

            final String urlHeadImage = bean.getData().getUrl();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The new URL is written to the in-memory user, the preferences copy and a
                    // serialized user.data file under the private "user" directory, and isModify
                    // is set.
                    GlobalParams.userInfo.setAvatar(urlHeadImage);
                    LoginBean.DataEntity userInfo = PreferencesUtils.getUserInfo();
                    userInfo.setAvatar(urlHeadImage);
                    PreferencesUtils.saveUserInfo(userInfo);

                    File piclIconFile = new File(getDir("user", MODE_PRIVATE).getAbsoluteFile() + "/user");
                    piclIconFile.mkdirs();
                    SaveBeanToFile.beanToFile(GlobalParams.userInfo, new File(piclIconFile, "user.data"));
                    GlobalParams.isModify = true;

                    // Shows the local PNG from f rather than the returned URL.
                    GlideUtils.show(getContext(), f.getPath(), ivHeadPersonalinfo, " ");
                }
            });
        }
    }

    /**
     * This activity listens for clicks on all three dialog buttons, and dialog is kept in a field
     * so onClick can dismiss it.
     */
    private void setPhotoTitle() {
        dialog = new Dialog(this, R.style.dialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_head_select, null);
        dialog.setContentView(view);
        dialog.show();

        TextView take_pic = (TextView) view.findViewById(R.id.take_pic);
        TextView choose_pic = (TextView) view.findViewById(R.id.choose_pic);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        take_pic.setOnClickListener(this);
        choose_pic.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Every branch dismisses the dialog; picking an option first starts the camera or album
        // screen.
        switch (view.getId()) {
            case R.id.take_pic:
                takePhoto();
                dialog.dismiss();
                break;
            case R.id.choose_pic:
                useLocalAlbum();
                dialog.dismiss();
                break;
            case R.id.cancel:
                dialog.dismiss();
                break;

        }
    }

    /**
     * The picked image's Uri returns in data under USE_LOCAL_ALBUM.
     */
    protected void useLocalAlbum() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(intent, USE_LOCAL_ALBUM);
    }

    protected void takePhoto() {
        try {
            // Creates DCIM before the camera app is told to write into it.
            PHOTO_DIR.mkdirs();
            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("camerasensortype", 2);
            intent.putExtra("autofocus", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getContext(),
                        "me.mirotix.talk.android.phone.fileprovider", mCurrentPhotoFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                uri = Uri.fromFile(mCurrentPhotoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            startActivityForResult(intent, TAKE_PHOTO);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

        }

    }


    /**
     * Produces names such as IMG_yyyyMMdd_HHmmss.jpg with the current time, so two calls in the
     * same second give the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Builds a system crop request; FileProviderUtils sets the source Uri and image type on the
     * intent.
     */
    public Intent getCropImageIntent(Uri uri, File file) {

        Intent intent = new Intent("com.android.camera.action.CROP");

        FileProviderUtils.setIntentDataAndType(this, intent, "image/*", uri, true);

        intent.putExtra("crop", "true");

        //输出图片高宽
        intent.putExtra("aspectX", 1);
        // Square 1:1 crop, scaled to 77 by 77 pixels.
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 77);
        intent.putExtra("outputY", 77);

        // Uri.fromFile(file)中file为输出的内容
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        // The cropped image is written to the given file instead of returned in the intent, which
        // is why the EXTRA_OUTPUT branch reads mCropFile.
        intent.putExtra("return-data", false);//不直接返回Bitmap

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        return intent;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the camera branch checks resultCode; the album and crop branches continue whenever
        // data is non-null.
        switch (requestCode) {
            case USE_LOCAL_ALBUM:
                if (data != null) {
                    // The picked image is cropped into mCropFile.
                    startActivityForResult(getCropImageIntent(data.getData(), mCropFile), EXTRA_OUTPUT);
                }
                break;
            case TAKE_PHOTO:
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
                    // Uses the uri field set by takePhoto as the crop source.
                    startActivityForResult(getCropImageIntent(uri, mCropFile), EXTRA_OUTPUT);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case EXTRA_OUTPUT:
                // data only gates this branch; the bitmap itself comes from mCropFile.
                if (data != null) {
                    FileInputStream file = null;
                    try {
                        file = new FileInputStream(mCropFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    cameraBitmap = BitmapFactory.decodeStream(file);
                    if (file != null) {
                        try {
                            file.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // A null bitmap means decoding failed, and then nothing is saved or uploaded.
                    if (cameraBitmap != null) {
                        try {
                            saveBitmap(cameraBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case MODIFY_NAME:
                // The name and phone rows are reloaded from UserUtil on every return from an
                // editor, whatever the result code.
                tvNamePersonalinfo.setText(UserUtil.getUerInfo(this).getName());
                break;
            case MODIFY_PHONE:
                tvPhonePersonalinfo.setText(UserUtil.getUerInfo(this).getPhone());
                break;
        }

    }


    /**
     * Last decoded crop, handed to saveBitmap.
     */
    private Bitmap cameraBitmap;

    /**
     * 保存裁剪后的图片并上传头像
     */
    public void saveBitmap(Bitmap bm) throws IOException {
        if (bm == null) {
            return;
        }

        // Creates only the last directory level of PHOTO_DIR.
        makeRootDirectory(PHOTO_DIR.getPath());
        // A new timestamped name is used for each save, so an earlier avatar file is normally left
        // in place.
        f = new File(PHOTO_DIR, getPhotoFileName());
        if (f.exists()) {
            f.delete();
        } else {
            f = new File(PHOTO_DIR, getPhotoFileName());
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            //通过打开文件通道，将bitmap压缩输出
            bm.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            showToast("请检查SD卡是否安装");
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The upload is started only if a file was written; its reply arrives in onSuccessUpload,
        // which shows f.
        if (f.exists()) {
            mPresenter.upLoadHeadImage(f);
        }
    }

    /**
     * 在SD卡上创建文件夹
     */

    public void makeRootDirectory(String filePath) {
        // Any exception is swallowed, so a failed mkdir surfaces later as a failed write in
        // saveBitmap.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }


    @OnClick(R.id.rl_head_personalinfo)
    public void onViewClicked(View view) {
        // Only the avatar row is bound to this method, so each click opens the photo dialog.
        switch (view.getId()) {
            case R.id.rl_head_personalinfo:
                setPhotoTitle();
                break;
        }
    }

    @OnClick(R.id.layout_modify_name)
    public void onClickModifyName() {
        // The request code makes onActivityResult reload the name on return.
        startActivityForResult(new Intent(mContext, ModifyNameActivity.class), MODIFY_NAME);
    }

    @OnClick(R.id.layout_modify_phone)
    public void onClickModifyPhone() {
        // The request code makes onActivityResult reload the phone on return.
        startActivityForResult(new Intent(mContext, ModifyPhoneActivity.class), MODIFY_PHONE);
    }
}
