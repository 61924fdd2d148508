package me.mirotix.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.no_pass, "field 'noPass'");
    target.noPass = finder.castView(view, R.id.no_pass, "field 'noPass'");
    view = finder.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.phone_edt, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.pass_edt, "field 'passEdt'");
    target.passEdt = finder.castView(view, R.id.pass_edt, "field 'passEdt'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.btn_login, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.pass_img, "field 'passImg'");
    target.passImg = finder.castView(view, R.id.pass_img, "field 'passImg'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.noPass = null;
    target.phoneEdt = null;
    target.passEdt = null;
    target.loginBtn = null;
    target.passImg = null;
  }
}
