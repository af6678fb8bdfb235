/*
 * Reads a media file's duration, format, bitrate and stream lists off the main thread and hands
 * them to a listener; it also grabs single video thumbnails synchronously. probeMediaInfo starts a
 * new AsyncTask for each call. The task's background step fills a MediaInfo, and onPostExecute
 * delivers it on the main thread.
 */
package com.ksyun.media.shortvideo.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ksyun.media.player.misc.KSYProbeMediaInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProbeMediaInfoTools {
    public class MediaInfo {
        public String url;
        public long duration;
        public KSYProbeMediaInfo.KSYMediaFormat format;
        public int bitrate;
        public int videoStreamNum = 0;
        public int audioStreamNum = 0;
        public ArrayList<KSYProbeMediaInfo.KSYProbeMediaData> videoStreams;
        public ArrayList<KSYProbeMediaInfo.KSYProbeMediaData> audioStreams;
    }

    public interface ProbeMediaInfoListener {
        void probeMediaInfoFinished(MediaInfo mediaInfo);
    }

    /**
     * Runs on the calling thread with a new probe object each time, so a slow file blocks the
     * caller.
     */
    public Bitmap getVideoThumbnailAtTime(String path, long timeMS, int width, int height, boolean keyFrame) {
        return  new KSYProbeMediaInfo().getVideoThumbnailAtTime(path, timeMS, width, height, keyFrame);
    }

    public void probeMediaInfo(String url, ProbeMediaInfoListener listener) {
        new ProbeMediaInfoTask(listener).execute(url);
    }

    private class ProbeMediaInfoTask extends AsyncTask<String, Integer, String> {
        private ProbeMediaInfoListener listener;
        private MediaInfo mediaInfo;

        public ProbeMediaInfoTask(ProbeMediaInfoListener l) {
            listener = l;
        }

        protected String probeInBackground(String... params) {
            String url = params[0];
            // For an empty or null url no probe runs, and the listener later receives null.
            if (!TextUtils.isEmpty(url)) {
                KSYProbeMediaInfo info = new KSYProbeMediaInfo();
                Map<String, String> map = new HashMap<>();
                map.put("Referer","http://www.test.com");
                // Probes with a fixed Referer header; the fields below are all read back from this
                // same probe object.
                info.probeMediaInfo(url, 10, map, true);
                mediaInfo = new MediaInfo();
                mediaInfo.url = url;
                mediaInfo.duration = info.getMediaDuration();
                mediaInfo.format = info.getMediaFormat();
                mediaInfo.bitrate = info.getMediaBitrate();
                mediaInfo.videoStreamNum = info.getVideoStreamCount();
                mediaInfo.audioStreamNum = info.getAudioStreamCount();
                mediaInfo.videoStreams = info.getVideoStreams();
                mediaInfo.audioStreams = info.getAudioStreams();
            }
            // The task's result string is always null; the data travels in the mediaInfo field
            // instead.
            return null;
        }

        @Override
        protected String doInBackground(String... param) {
            return probeInBackground(param);
        }

        @Override
        protected void onPostExecute(String result) {
            notifyListener(result);
        }

        /**
         * With a null listener the probe still runs, but its result is discarded.
         */
        protected void notifyListener(String result) {
            if (listener != null) {
                listener.probeMediaInfoFinished(mediaInfo);
            }
        }
    }
}
