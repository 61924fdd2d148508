package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import me.mirotix.talk.android.phone.JobTestSupport;
import me.mirotix.talk.android.phone.R;

import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends JobTestSupport {

    @Test
    public void theProfileShowsTheClassesAndUploadsAPickedAndCroppedAvatar() throws Exception {
        signIn("102");
        final UserDetailActivity a = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        assertEquals("13800000002", a.tvPhonePersonalinfo.getText().toString());
        idleUntil(() -> a.lvMoreclassPersonalinfo.getAdapter().getCount() > 0);
        assertEquals(1, a.lvMoreclassPersonalinfo.getAdapter().getCount());
        assertEquals("七年级", a.tvGradePersonalinfo.getText().toString());

        click(a.rlHeadPersonalinfo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_pic));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(Environment.getExternalStorageDirectory(), "DCIM/PHOTO_FILE_NAME.jpg");
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(77, 77, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        idleUntil(() -> GlobalParams.isModify);
        String avatar = server.state().user("102").getString("avatar");
        assertTrue(avatar.startsWith("upload/"));
        assertEquals(server.getBaseUrl() + avatar, PreferencesUtils.getUserInfo().getAvatar());
        assertEquals(server.getBaseUrl() + avatar, savedUser().getAvatar());

        click(a.findViewById(R.id.layout_modify_name));
        assertEquals(ModifyNameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewNameIsSavedOnTheServerAndInAllThreeStores() throws Exception {
        signIn("102");
        final ModifyNameActivity a = Robolectric.buildActivity(ModifyNameActivity.class).setup().get();
        a.mEditTextName.setText("  李小明 ");
        click(a.mBtnOk);
        idleUntil(a::isFinishing);
        assertEquals("李小明", server.state().user("102").getString("name"));
        assertEquals("李小明", PreferencesUtils.getUserInfo().getName());
        assertEquals("李小明", savedUser().getName());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(GlobalParams.isModify);
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldOne() throws Exception {
        signIn("102");
        final ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        a.edtOldpassword.setText("111111");
        a.edtNewpassword.setText("654321");
        click(a.btnSubmitChangepassword);
        assertEquals("输入的旧密码错误！", toast());
        a.edtOldpassword.setText("123456");
        click(a.btnSubmitChangepassword);
        idleUntil(a::isFinishing);
        assertEquals("654321", server.state().user("102").getString("password"));
        assertEquals("654321", savedUser().getPassword());
    }

    @Test
    public void thePhoneChangesAfterThePasswordAndACodeSentToTheNewPhone() throws Exception {
        signIn("102");
        final ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        a.passEdt.setText("000000");
        click(a.mBtnOk);
        assertEquals(View.VISIBLE, a.mLayoutVerifyPassword.getVisibility());
        a.passEdt.setText("123456");
        click(a.mBtnOk);
        assertEquals(View.VISIBLE, a.mLayoutModifyPhone.getVisibility());
        a.phoneEdt.setText("13900000009");
        click(a.codeTv);
        idleUntil(() -> !a.codeTv.isClickable());
        String code = server.lastCode("13900000009");
        assertNotNull(code);
        a.codeEdt.setText(code);
        click(a.mBtnModify);
        idleUntil(a::isFinishing);
        assertEquals("13900000009", server.state().user("102").getString("phone"));
        assertEquals("13900000009", PreferencesUtils.getUserInfo().getPhone());
        assertEquals("13900000009", savedUser().getPhone());
    }

    @Test
    public void theParentBindingCodeOfTheUserIsShown() {
        signIn("103");
        BindParentActivity a = Robolectric.buildActivity(BindParentActivity.class).setup().get();
        assertEquals("BP103", a.tvBindparent.getText().toString());
    }
}
