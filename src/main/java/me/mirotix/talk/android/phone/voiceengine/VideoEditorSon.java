/*
 * Extends VideoEditor with a method that mixes several audio clips onto a video by building an
 * ffmpeg-style argument list for executeVideoEditor. Each list entry adds one input plus an adelay
 * filter that shifts it by its video_start, and amix combines the delayed streams while the video
 * stream is copied unchanged. It returns destPath when the status is 0. On any other status it
 * deletes the output and returns null. If MediaInfo cannot prepare the video, it returns null
 * without running anything.
 */
package me.mirotix.talk.android.phone.voiceengine;

import android.util.Log;

import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;

/**
 * des 重写VideoEditor
 **/
public class VideoEditorSon extends VideoEditor {

    /***多声合成**/
    public String executeVideoMergeAudioMore(String videoPath, List<TableExerciseSentenceBean> list, String destPath) {
        MediaInfo info = new MediaInfo(videoPath);
        if (info.prepare()) {
            List<String> cmdList = new ArrayList<String>();
            cmdList.add("-i");
            cmdList.add(videoPath);
            String audtime = "";
            String audmix = "";
            for (int i = 0; i < list.size(); i++) {
                cmdList.add("-i");
                cmdList.add(list.get(i).getUrl_current());

                // Input 0 is the video, so clip i is input i + 1 in the filter graph.
                int imark = i + 1;
                audmix += "[aud" + imark + "]";
                // A zero start is rewritten to 1 in the caller's own bean, so the list is changed
                // by this call.
                if (list.get(i).getVideo_start() == 0) {
                    list.get(i).setVideo_start(1);
                }
                // The same delay is given for both channels; for starts 0 and 2500 this builds
                // "[1]adelay=1|1[aud1];[2]adelay=2500|2500[aud2];", followed by
                // "[aud1][aud2]amix=2".
                audtime = audtime + "[" + imark + "]adelay=" + list.get(i).getVideo_start() + "|" + list.get(i).getVideo_start() + "[aud" + imark + "];";
            }
            // The graph names only inputs 1 to n, so the video's own audio track is not part of
            // the mix.
            String end = "amix=" + list.size();
            String audall = audtime + audmix + end;
            cmdList.add("-y");//强制覆盖输出文件
            cmdList.add("-filter_complex");
            cmdList.add(audall);

            // Copying the video stream avoids re-encoding; only the mixed audio is newly encoded.
            cmdList.add("-c:v");
            cmdList.add("copy");
            cmdList.add(destPath);

            String[] command = new String[cmdList.size()];
            for (int i = 0; i < cmdList.size(); i++) {
                command[i] = cmdList.get(i);
            }
            int stateFFmpeg = executeVideoEditor(command);
            Log.e("stateFFmpeg", "合成状态" + stateFFmpeg + "路径" + destPath);
            if (stateFFmpeg == 0) {
                return destPath;
            } else {
                //若操作失败的话，请删除该文件
                LanSongFileUtil.deleteFile(destPath);
            }
        }
        return null;
    }


}
