// Stand-in for PlayableRanges of the Kingsoft short-video SDK (not served): a play range in ms.
package com.ksyun.media.shortvideo.kit;

public class PlayableRanges {
    public long start;
    public long end;
}
