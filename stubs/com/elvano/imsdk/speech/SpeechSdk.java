/*
 * Stand-in for the voice SDK: there is no microphone, speaker or speech server here. A recording is a
 * new empty file in the cache dir, reported with its length in whole seconds; a download is a real
 * HTTP fetch into the cache dir; playing a file that exists completes at once; speech-to-text is
 * refused.
 */
package com.elvano.imsdk.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.elvano.imsdk.speech.callback.SAudioCallBack;
import com.elvano.imsdk.speech.callback.SHttpCallBack;
import com.elvano.imsdk.speech.callback.SPlayCallBack;
import com.elvano.imsdk.speech.callback.STranslateCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SpeechSdk {
    private static final SpeechSdk INSTANCE = new SpeechSdk();

    /** While true, a recording reports its volume every volumeTime ms. */
    public static boolean volumeable = false;
    public static int volumeTime = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private String mHost;
    private File mRecordFile;
    private long mRecordStart;
    private SAudioCallBack mRecordCallBack;

    public static SpeechSdk getInstance() {
        return INSTANCE;
    }

    public void setHost(String host, int port, String path) {
        mHost = host + ":" + port + path;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void startRecord(SAudioCallBack callBack) {
        mRecordCallBack = callBack;
        mRecordStart = SystemClock.elapsedRealtime();
        try {
            mRecordFile = File.createTempFile("record", ".amr", mContext.getCacheDir());
        } catch (IOException e) {
            mRecordCallBack = null;
            callBack.onCompleted(0, "record failed: " + e, 0, null);
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecordCallBack == callBack && volumeable) {
                    callBack.onLoading(0.0);
                    mHandler.postDelayed(this, volumeTime);
                }
            }
        }, volumeTime);
    }

    public void stopRecord() {
        SAudioCallBack callBack = mRecordCallBack;
        if (callBack == null) {
            return;
        }
        mRecordCallBack = null;
        int seconds = (int) ((SystemClock.elapsedRealtime() - mRecordStart) / 1000);
        callBack.onCompleted(1, "record success", seconds, mRecordFile.getAbsolutePath());
    }

    public void transRecord(String url, STranslateCallBack callBack) {
        callBack.onCompleted(0, "no speech recogniser here", "", url);
    }

    public void download(final String url, final SHttpCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = File.createTempFile("download", ".amr", mContext.getCacheDir());
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    callBack.onCompleted(1, "download success", file.getAbsolutePath());
                } catch (IOException e) {
                    callBack.onCompleted(0, "download failed: " + e, null);
                }
            }
        }).start();
    }

    public void startPlay(String filePath, SPlayCallBack callBack) {
        if (filePath != null && new File(filePath).exists()) {
            callBack.onCompleted(1, "play completed");
        } else {
            callBack.onCompleted(0, "file not found: " + filePath);
        }
    }

    public void stopPlay() {
    }
}
