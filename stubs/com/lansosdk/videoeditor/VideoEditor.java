/*
 * Stand-in for the LanSong video editor SDK's ffmpeg-style command runner. executeVideoEditor
 * reads the inputs (-i), the -filter_complex text and the output (the last argument). An output
 * ending in .wav gets the WAV inputs 1..n mixed, each delayed by its "[k]adelay=ms" (16-bit PCM,
 * mono, at the first clip's rate); any other output gets a copy of input 0 (no re-encoding, so
 * its audio is not replaced). Answers 0 on success, 1 otherwise.
 */
package com.lansosdk.videoeditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Pcm;

public class VideoEditor {
    private static final Pattern DELAY = Pattern.compile("\\[(\\d+)\\]adelay=(\\d+)");

    public int executeVideoEditor(String[] cmd) {
        try {
            List<String> inputs = new ArrayList<String>();
            String filter = "";
            for (int i = 0; i + 1 < cmd.length; i++) {
                if ("-i".equals(cmd[i])) {
                    inputs.add(cmd[++i]);
                } else if ("-filter_complex".equals(cmd[i])) {
                    filter = cmd[++i];
                }
            }
            File out = new File(cmd[cmd.length - 1]);
            if (inputs.isEmpty()) {
                return 1;
            }
            if (out.getName().toLowerCase().endsWith(".wav")) {
                return mix(inputs, filter, out);
            }
            copy(new File(inputs.get(0)), out);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    private static int mix(List<String> inputs, String filter, File out) throws Exception {
        int rate = 0;
        int[] mixed = new int[0];
        for (int k = 1; k < inputs.size(); k++) {
            int[] clipRate = new int[1];
            short[] clip = Pcm.readWav(new File(inputs.get(k)), clipRate);
            if (rate == 0) {
                rate = clipRate[0];
            }
            long delayMs = 0;
            Matcher m = DELAY.matcher(filter);
            while (m.find()) {
                if (Integer.parseInt(m.group(1)) == k) {
                    delayMs = Long.parseLong(m.group(2));
                }
            }
            int at = (int) (delayMs * rate / 1000);
            if (at + clip.length > mixed.length) {
                int[] grown = new int[at + clip.length];
                System.arraycopy(mixed, 0, grown, 0, mixed.length);
                mixed = grown;
            }
            for (int i = 0; i < clip.length; i++) {
                mixed[at + i] += clip[i];
            }
        }
        if (rate == 0) {
            return 1;
        }
        short[] pcm = new short[mixed.length];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mixed[i]));
        }
        Pcm.writeWav(out, pcm, pcm.length, rate, 1);
        return 0;
    }

    private static void copy(File from, File to) throws Exception {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream os = new FileOutputStream(to);
            try {
                byte[] b = new byte[8192];
                for (int r; (r = in.read(b)) > 0; ) {
                    os.write(b, 0, r);
                }
            } finally {
                os.close();
            }
        } finally {
            in.close();
        }
    }
}
