/*
 * Runs a custom GLSL vertex and fragment shader over an image texture and can feed it an animated
 * time value. setVertex and setFragment each rebuild the program from the current pair of sources.
 * onInitialized looks up an optional timeInfo uniform, and onDrawArraysPre uploads the latest
 * timeInfo before each draw. startFilterTime drives timeInfo from 0 toward 1 on a background
 * timer, and it shares that state with stopFilterTime under the object lock.
 */
package com.ksyun.media.shortvideo.mv;

import android.opengl.GLES20;

import com.ksyun.media.streamer.filter.imgtex.ImgTexFilter;
import com.ksyun.media.streamer.framework.ImgTexFormat;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.util.Timer;
import java.util.TimerTask;

/**
 * ImgTexFilter
 * based on image texture(OpenGL texture)
 */
public class MVImgTexFilterBase extends ImgTexFilter {
    private static final String OES_EXTENSION_HEADER = "#extension GL_OES_EGL_image_external : require\n";
    private static final String defaultVertexSource =
            "uniform mat4 uTexMatrix;\n" +
                    "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = (uTexMatrix * aTextureCoord).xy;\n" +
                    "}\n";

    /**
     * With the 1000 ms default duration, this 20 ms period gives 50 steps per cycle.
     */
    private static int timerPeriodMs = 20;


    private String vertexSource = defaultVertexSource;
    private String fragmentSource;

    private Timer timer;
    private TimerTask timerTask;
    private int frameIndex;         //当前效果轮询的步数

    private long effectDuration = 1000;//1000ms
    /**
     * Steps are recomputed whenever the duration changes; a 500 ms duration gives 25.
     */
    private int effectSteps        = (int) effectDuration / timerPeriodMs;                //效果轮询的次数

    private int timeInfoLocation = -1;
    /**
     * volatile because the timer thread writes it while the GL thread reads it in onDrawArraysPre.
     */
    private volatile float timeInfo = 0.0f;


    /**
     * Constructor with GLRender
     *
     * @param glRender GLRender for create OpenGL Program.
     */
    public MVImgTexFilterBase(GLRender glRender) {
        super(glRender);
        // fragmentSource is still null at this point; setFragment and setVertex rebuild the
        // program once real sources are given.
        init(defaultVertexSource, fragmentSource);
    }

    public boolean effectTimeInfo(){
        return (timeInfoLocation >= 0)? true:false;
    }

    @Override
    public void onDrawArraysPre() {
        if(timeInfoLocation >= 0) {
            GLES20.glUniform1f(timeInfoLocation, timeInfo);
        }
    }

    @Override
    public void onFormatChanged(int pinIndex, ImgTexFormat format) {
        super.onFormatChanged(pinIndex, format);
        if (pinIndex == mMainSinkPinIndex) {
            // When the main input reports color format 3, the fragment body gets the OES external
            // image extension line prepended. This stored source is only used by the next
            // setVertex or setFragment rebuild.
            if (format.colorFormat == 3) {
                fragmentSource = OES_EXTENSION_HEADER + mFragmentShaderBody;
            } else {
                fragmentSource = mFragmentShaderBody;
            }
        }
    }

    @Override
    public void onInitialized() {
        try {
            // If a shader has no timeInfo uniform and the lookup throws, the location stays -1.
            // That turns off the upload in onDrawArraysPre and makes effectTimeInfo return false.
            timeInfoLocation = getUniformLocation("timeInfo");
        }catch (RuntimeException ex) { }
    }
    //配置片元执行程序shader脚本
    //配置片元shader执行完成后需要更新GLSL程序
    public void setFragment(String fragment) {
        fragmentSource = fragment;
        init(vertexSource, fragmentSource);
    }

    //配置顶点执行程序shader脚本
    //配置顶点shader执行完成后需要更新GLSL程序
    public void setVertex(String vertex) {
        vertexSource = vertex;
        init(vertexSource, fragmentSource);
    }

    public void setTimeInfo(float time) {
        timeInfo = time;
    }




    public void setTimeInfoEffectDuration(long filterEffectDuration) {
        effectDuration = filterEffectDuration;
        effectSteps = (int)effectDuration/ timerPeriodMs;
    }



    public synchronized void stopFilterTime() {
        if(timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
            setTimeInfo(0);
            frameIndex        = 0;
        }
    }

    public synchronized void startFilterTime() {
        stopFilterTime();
        // Each tick advances timeInfo by 1/effectSteps. With 50 steps it goes 0, 0.02, and so on
        // up to 0.98, then wraps to 0, so it never reaches 1.
        final float step = 1 / (float) (effectSteps);
        frameIndex = 0;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (MVImgTexFilterBase.this) {
                    // A task that is already running when stopFilterTime or a restart replaces it
                    // sees that it is no longer current and writes nothing.
                    if (timerTask != this) {
                        return;
                    }
                    MVImgTexFilterBase.this.setTimeInfo(step * frameIndex);
                    frameIndex += 1;
                    if(frameIndex >= effectSteps) {
                        frameIndex = 0;
                    }
                }
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, timerPeriodMs);
    }
}
