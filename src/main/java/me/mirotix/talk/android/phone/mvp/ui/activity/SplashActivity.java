/*
 * Shows the launch screen, checks the app's own signing certificate, and then sends the user to
 * the next screen. initView starts a fade-in. checkSignature then hashes each signing certificate
 * and formats the hash with bytesToHexString. If no certificate matches, a blocking dialog lets
 * the user only exit. Otherwise the stored INSINSTALL value picks the path: when it is "1" an
 * RxJava timer opens the next activity after three seconds, and otherwise the user must first
 * accept an agreement dialog. Whether user.data exists in the private "user" directory decides
 * between EntranceActivity and GuideWelcomeActivity. The timer subscription is kept in mDisposable
 * so onDestroy can cancel it.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;
import me.mirotix.talk.android.phone.utils.CacheUtils;
import me.mirotix.talk.android.phone.utils.DialogUtils;
import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Name read through CacheUtils at startup and passed again with "1" once the agreement is
     * accepted; the value "1" sends launches down the timer branch.
     */
    public static final String INSINSTALL = "isInstalls";
    @BindView(R.id.image_splash)
    ImageView mImageViewSplash;

    /**
     * Holds the first-run agreement dialog, which is shown only when INSINSTALL is not "1".
     */
    Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getMyTheme() {
        return R.style.AppTheme1;
    }

    @Override
    protected void initView() {
        new PayTask(this).getVersion();
        // Fades the splash image from transparent to opaque over 2000 ms, and setFillAfter keeps
        // it opaque afterwards. The animation is attached here but only started after the
        // signature check passes.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        mImageViewSplash.setAnimation(alphaAnimation);
        // 检查签名
        boolean checkSign = checkSignature();
        // On a mismatch the dialog cannot be cancelled and its only button exits the app. The
        // return skips the image load and all navigation, so the user never gets past this screen.
        if (!checkSign) {
            new AlertDialog.Builder(this)
                    .setTitle("风险警告")
                    .setMessage("签名不正确，请下载官方正版安装包")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SystemApplation.getInstance().exit(true);
                        }
                    })
                    .setCancelable(false)
                    .show();
            return;
        }
        GlideUtils.show(this, R.mipmap.yyky_w, mImageViewSplash);
        alphaAnimation.startNow();


        // Read once before branching and made final so that both the timer callback and the dialog
        // callbacks can capture it.
        final String isInstall = CacheUtils.getInstance().getStringCache(this, INSINSTALL);

        // getDir returns the app-private "user" directory. Inside it, user/user.data is the same
        // file UserOfflineActivity deletes when it clears the user, so its presence marks a saved
        // login.
        final File dir = this.getDir("user", MODE_PRIVATE);
        // 得到存储路径; 目标存储文件的绝对路径,两个参数为父路径及文件名
        final boolean hasUserInfo = new File(dir.getAbsolutePath() + "/user", "user.data").exists();

        if ("1".equals(isInstall)) {
            // Waits three seconds, then opens the next screen and calls finish so that back does
            // not return to the splash.
            mDisposable = Observable.timer(3, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    if ("1".equals(isInstall) || hasUserInfo) {
                        startActivity(new Intent(mContext, EntranceActivity.class));
                    } else {
                        startActivity(new Intent(mContext, GuideWelcomeActivity.class));
                    }
                    finish();
                }
            });
        } else {
            // The first listener handles refusal. It stacks a non-cancelable confirmation in which
            // "暂不" exits the app and "去同意" only closes the confirmation, leaving the agreement
            // dialog open. The second listener handles acceptance.
            dialog = DialogUtils.showFristAgreementDialog("https://agreement.example/Protocolinformation.html", this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(SplashActivity.this).setTitle("提示")
                            .setMessage("您需要同意，才能继续使用示例app的服务哦")
                            .setPositiveButton("暂不", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SystemApplation.getInstance().exit(true);
                                }
                            })
                            .setNegativeButton("去同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(false).show();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On this first-run path the flag is not "1", so hasUserInfo decides: an
                    // existing user.data leads to EntranceActivity, and otherwise to
                    // GuideWelcomeActivity.
                    if ("1".equals(isInstall) || hasUserInfo) {
                        startActivity(new Intent(mContext, EntranceActivity.class));
                    } else {
                        startActivity(new Intent(mContext, GuideWelcomeActivity.class));
                    }
                    finish();
                    // Passes "1" and INSINSTALL to CacheUtils after navigating; "1" is the value
                    // initView compares against on later launches.
                    CacheUtils.getInstance().putStringCache(SplashActivity.this, "1", INSINSTALL);
                }
            });
        }
    }

    /**
     * Returns true as soon as one certificate's MD5, in uppercase hex, equals the fixed digest. A
     * null signature array, a failed package lookup or a missing MD5 algorithm each fall through
     * to false.
     */
    private boolean checkSignature() {
        PackageInfo pi = null;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (pi.signatures != null) {
                for (Signature signature : pi.signatures) {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    digest.update(signature.toByteArray());
                    String sigMd5 = bytesToHexString(digest.digest()).toUpperCase();
                    if ("6179A12A5FA1F609131EA52DE606A91B".equals(sigMd5)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Writes each byte as two lowercase hex digits, masking with 0xFF so negative bytes map to
     * 80..ff; for example {0x0A, (byte) 0xFF} gives "0aff". A null or empty array returns "", and
     * checkSignature uppercases the result before comparing.
     */
    public String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return "";
        }
        for (byte aSrc : src) {
            int v = aSrc & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Assigned only in the timer branch and null on the agreement path, which is why onDestroy
     * checks it first.
     */
    private Disposable mDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            // Disposing stops a pending timer from starting an activity after this one is
            // destroyed.
            mDisposable.dispose();
        }
    }
}
