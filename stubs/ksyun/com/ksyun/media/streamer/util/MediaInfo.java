// Stand-in for MediaInfo of the Kingsoft streamer SDK (not served): duration and first timestamp of
// a media file, in ms.
package com.ksyun.media.streamer.util;

public class MediaInfo {
    public int duration;
    public long startTimeStamp;
}
