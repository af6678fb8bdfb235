// Stand-in for AudioMixer of the Kingsoft streamer SDK (not served). Mixing is an engine and is not
// rebuilt: the inputs take frames and volumes, and nothing is mixed.
package com.ksyun.media.streamer.filter.audio;

import com.ksyun.media.streamer.framework.AudioBufFrame;
import com.ksyun.media.streamer.framework.SinkPin;

import java.util.HashMap;
import java.util.Map;

public class AudioMixer {
    private final Map<Integer, SinkPin<AudioBufFrame>> inputs = new HashMap<>();

    public synchronized SinkPin<AudioBufFrame> getSinkPin(int index) {
        SinkPin<AudioBufFrame> input = inputs.get(index);
        if (input == null) {
            input = new SinkPin<AudioBufFrame>() {
                @Override
                public void onFormatChanged(Object format) {
                }

                @Override
                public void onFrameAvailable(AudioBufFrame frame) {
                }
            };
            inputs.put(index, input);
        }
        return input;
    }

    public void setInputVolume(int index, float volume) {
    }
}
