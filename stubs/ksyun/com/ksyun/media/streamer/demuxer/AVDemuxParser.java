// Stand-in for AVDemuxParser of the Kingsoft streamer SDK (not served): lists the key-frame times
// (ms) of a file's video track with Android's MediaExtractor, on a thread of its own.
package com.ksyun.media.streamer.demuxer;

import android.media.MediaExtractor;

import java.util.ArrayList;

public class AVDemuxParser {
    public interface AVDemuxerParserListener {
        void parseKeyListFinished(ArrayList<Long> keyList);
    }

    /**
     * An unreadable file gives an empty list.
     */
    public static void parseAV(final String url, final AVDemuxerParserListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Long> keyList = new ArrayList<>();
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(url);
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        if (extractor.getTrackFormat(i).getString("mime").startsWith("video/")) {
                            extractor.selectTrack(i);
                            do {
                                if ((extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                                    keyList.add(extractor.getSampleTime() / 1000);
                                }
                            } while (extractor.advance());
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    extractor.release();
                }
                listener.parseKeyListFinished(keyList);
            }
        }, "AVDemuxParser").start();
    }
}
