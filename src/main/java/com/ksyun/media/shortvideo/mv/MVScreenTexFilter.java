/*
 * Blends a second texture onto the main video with a screen blend, taking the second texture from
 * sink pin 1. onDraw records that texture's id. onDrawArraysPre then binds it to texture unit 2
 * for the vTexture sampler before the draw, and onDrawArraysAfter unbinds it.
 */
package com.ksyun.media.shortvideo.mv;

import android.opengl.GLES20;

import com.ksyun.media.streamer.filter.imgtex.ImgTexFilter;
import com.ksyun.media.streamer.framework.ImgTexFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.util.gles.GLRender;

public class MVScreenTexFilter extends ImgTexFilter {
    /**
     * The screen blend per channel is 1 - (1 - screen) * (1 - video). For example, 0.5 over 0.5
     * gives 0.75, and black in either input leaves the other unchanged.
     */
    private static final String SCREEN_FRAGMENT_SOURCE =
            "precision highp float;\n" +
                    "uniform sampler2D vTexture; //screen\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main()\n" +
                    "{\n" +
                    "    vec4 video = texture2D(sTexture, vTextureCoord);\n" +
                    "    vec4 screen = texture2D(vTexture, vTextureCoord);\n" +
                    "    mediump vec4 whiteColor = vec4(1.0);\n" +
                    "    gl_FragColor = whiteColor - ((whiteColor - screen) * (whiteColor - video));\n" +
                    "}";

    private int[] textureIds = new int[1];
    private int screenTextureLocation;

    public MVScreenTexFilter(GLRender glRender) {
        super(glRender,
                "uniform mat4 uTexMatrix;\n" +
                        "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "    gl_Position = aPosition;\n" +
                        "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                        "}\n",
                SCREEN_FRAGMENT_SOURCE);
        // -1 marks that no overlay texture has been received yet.
        textureIds[0] = -1;
    }

    public SinkPin<ImgTexFrame> getVSinkPin() {
        return getSinkPin(1);
    }

    /**
     * Two inputs: pin 0 is the main video, and pin 1, also returned by getVSinkPin, is the
     * overlay.
     */
    @Override
    public int getSinkPinNum()
    {
        return 2;
    }


    @Override
    public void onDraw(ImgTexFrame[] frames) {
        //get the texture from the second sink pin
        if (frames[1] != null) {//pin 1 是叠加的屏幕纹理
            // When pin 1 has no frame this time, the id from the last overlay frame that arrived
            // is reused.
            textureIds[0] = frames[1].textureId;
        }
        // super do the common draw, super will call onDrawArraysPre() and onDrawArraysAfter(), refer followings
        super.onDraw(frames);
    }

    @Override
    public void onDrawArraysPre() {
        //bind extra texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // The sampler uniform takes the unit index 2, matching the unit made active just above.
        GLES20.glUniform1i(screenTextureLocation, 2);
    }

    @Override
    public void onDrawArraysAfter() {
        //reset
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void onInitialized() {
        screenTextureLocation = getUniformLocation("vTexture");
    }

    @Override
    public void onRelease() {
        super.onRelease();
        //release the texture id
        GLES20.glDeleteTextures(1, textureIds, 0);
        textureIds[0] = -1;
    }
}
