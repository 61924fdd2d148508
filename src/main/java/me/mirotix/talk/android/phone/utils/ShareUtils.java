/*
 * Sends content to WeChat in two ways: one method hands text to WeChat's share activity through an
 * Android chooser intent, and three build a web-page message for the WeChat open SDK. Each SDK
 * method creates and registers a fresh IWXAPI, attaches the app icon as thumbnail and sends a
 * request whose scene is picked by an int flag. The two class-share methods show only the tail of
 * the user's phone number, read via UserUtil.
 */
package me.mirotix.talk.android.phone.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.mirotix.talk.android.phone.R;

/**
 * 微信分享工具类
 */

public class ShareUtils {

    /**
     * Reassigned by every SDK share call; only the most recent instance is kept.
     */
    private static IWXAPI wxApi;

    public static void share(Context mContext, String url, String className, String classNo, String message,
                             String filePath, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        ComponentName comp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI");
        // substring(7) keeps everything from index 7, so an 11-digit number such as 12345678901
        // shows 8901; a number shorter than 7 characters throws.
        String phone = UserUtil.getUerInfo(mContext).getPhone();
        intent.setComponent(comp);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, "班级名称:" + className
                + "\n班级编号:" + classNo
                + "\n手机号后4位:" + (phone != null ? phone.substring(7) : "") + "\n下载地址:" + url);

        Intent chooser = Intent.createChooser(intent, "微信分享");
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(chooser);
    }


    /**
     * 分享到微信
     *
     * @param WXSceneSession 分享给微信好友
     * @param className
     * @param classId
     */
    public static void wechatShare(Context context, int WXSceneSession, String className, String classId) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        String phone = UserUtil.getUerInfo(context).getPhone();
        // The link is fixed; only the class name, class number and phone tail vary.
        webpage.webpageUrl = "http://share.example/share/download";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "我用“伴读”创建了一个班级，快加入吧!";  // 标题
        msg.description = "班级名称:" + className

                + "\n班级编号:" + classId
                + "\n手机号后4位:" + (phone != null ? phone.substring(7) : "");
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.yyky_icon);  // 缩略图

        msg.thumbData = Utils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current time in milliseconds serves as the transaction id that ties a response to this
        // request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 0 sends to a chat session; any other value posts to the timeline.
        req.scene = WXSceneSession == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);

    }

    /**
     * 分享到微信
     *
     * @param WXSceneSession 分享给微信好友
     * @param title
     * @param description
     * @param url
     */
    public static void share(Context context, int WXSceneSession, String title, String description, String url) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        String phone = UserUtil.getUerInfo(context).getPhone();
        // Same flow as the class share, but title, description and link all come from the caller.
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;  // 标题
        msg.description = description

        ;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.yyky_icon);  // 缩略图

        msg.thumbData = Utils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = WXSceneSession == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);

    }

    /**
     * 学生作品分享
     *
     * @param WXSceneSession
     * @param url
     * @param workName
     */
    public static void wechatShare(Context context, int WXSceneSession, String url, String authorName,
                                   String workName) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "易云口语趣味配音";  // 标题
        msg.description = "我分享了" + authorName + "的《" + workName + "》作品";
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.yyky_icon);  // 缩略图
        // Icons above 32768 pixels are scaled to 64 by 64 before encoding: a 256 by 256 bitmap
        // (65536) is shrunk, a 128 by 128 one (16384) is sent as decoded.
        if (thumb.getWidth() * thumb.getHeight() > 32768) {
            thumb = BitmapUtil.zoomImage(context, thumb, 64, 64);
        }
        msg.thumbData = Utils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = WXSceneSession == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);

    }
}
