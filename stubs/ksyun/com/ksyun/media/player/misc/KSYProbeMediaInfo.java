// Stand-in for KSYProbeMediaInfo of the Kingsoft player SDK (not served): probes a media file or URL
// with Android's MediaMetadataRetriever.
package com.ksyun.media.player.misc;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Map;

public class KSYProbeMediaInfo {
    public static class KSYMediaFormat {
        public final String mimeType;

        KSYMediaFormat(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    /**
     * Carries no fields here, so callers learn only how many video and audio streams there are,
     * not what they hold.
     */
    public static class KSYProbeMediaData {
    }

    private long duration;
    private int bitrate;
    private KSYMediaFormat format;
    private final ArrayList<KSYProbeMediaData> videoStreams = new ArrayList<>();
    private final ArrayList<KSYProbeMediaData> audioStreams = new ArrayList<>();

    /**
     * The frame at timeMs scaled to width x height, or null when none can be read.
     */
    public Bitmap getVideoThumbnailAtTime(String path, long timeMs, int width, int height, boolean keyFrame) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, keyFrame
                    ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
            retriever.release();
            return frame == null ? null : Bitmap.createScaledBitmap(frame, width, height, true);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills what the getters report; a source that cannot be read leaves them empty.
     */
    public void probeMediaInfo(String url, int timeoutSeconds, Map<String, String> headers, boolean fast) {
        // The timeout and the fast flag are ignored here, while the SDK's probe applies them.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.contains("://")) {
                retriever.setDataSource(url, headers);
            } else {
                retriever.setDataSource(url);
            }
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String bitrateText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            bitrate = bitrateText == null ? 0 : Integer.parseInt(bitrateText);
            format = new KSYMediaFormat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                videoStreams.add(new KSYProbeMediaData());
            }
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
                audioStreams.add(new KSYProbeMediaData());
            }
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getMediaDuration() {
        return duration;
    }

    public KSYMediaFormat getMediaFormat() {
        return format;
    }

    public int getMediaBitrate() {
        return bitrate;
    }

    public int getVideoStreamCount() {
        return videoStreams.size();
    }

    public int getAudioStreamCount() {
        return audioStreams.size();
    }

    public ArrayList<KSYProbeMediaData> getVideoStreams() {
        return videoStreams;
    }

    public ArrayList<KSYProbeMediaData> getAudioStreams() {
        return audioStreams;
    }
}
