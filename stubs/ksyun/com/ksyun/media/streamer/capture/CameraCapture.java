// Stand-in for CameraCapture of the Kingsoft streamer SDK (not served): a camera is a device; none is
// opened here.
package com.ksyun.media.streamer.capture;

public class CameraCapture {
}
