// Stand-in for ImgFilterBase of the Kingsoft streamer SDK (not served): the common type of image filters.
package com.ksyun.media.streamer.filter.imgtex;

public abstract class ImgFilterBase {
}
