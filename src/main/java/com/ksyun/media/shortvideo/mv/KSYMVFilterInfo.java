/*
 * Describes one MV filter entry from the config JSON and turns it into a GPU filter object.
 * configParams fills the params map from the entry's params object. configFilter then reads that
 * map to build a preset beauty, effect or stylize filter when fid is at least 100. Otherwise it
 * builds a shader filter from the entry's vertex and fragment strings. configParams has to run
 * before configFilter takes the preset path, because that path reads params.
 */
package com.ksyun.media.shortvideo.mv;

import android.content.Context;
import android.text.TextUtils;

import com.ksyun.media.streamer.filter.imgtex.ImgBeautyProFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautySoftFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautySpecialEffectsFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautyStylizeFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgFilterBase;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {"vertex":"xx","fragment":"xx","name":"如影随形","fid":100,"params":{"white":"0","grind":1.0}},
 */
public class KSYMVFilterInfo {
    /**
     * Preset fids in the 100 range tune a beauty filter by grind, white and ruddy ratios.
     * isInternalFilter counts any fid at or above 100 as a preset.
     */
    public static final int BEAUTY_SOFT_FILTER      = 100;
    public static final int BEAUTY_PRO_FILTER       = 101;

    /**
     * Preset fids in the 200 range choose a special effect or stylize filter by the idx parameter
     * instead of by ratios.
     */
    public static final int BEAUTY_SPECIAL_EFFECT_FILTER = 200;
    public static final int BEAUTY_STYLIZE_FILTER = 201;

    public static final String BEAUTY_PARAM_WHITE  = "white";
    public static final String BEAUTY_PARAM_GRIND  = "grind";
    public static final String BEAUTY_PARAM_RUDDY = "ruddy";
    public static final String BEAUTY_PARAM_IDX = "idx";


    public String vertex;                   //glsl vertex shader string
    public String fragment;                 //glsl fragment shader string
    public  String name;                    //filter name like 美颜
    public int fid;                         //filter type if fid >= 100 it is sdk preset
    public Map<String, Object> params;      //filter param set
    private ImgFilterBase   mFilter;     //current use filter

    public KSYMVFilterInfo(String vertex, String fragment, String name, int fid) {
        this.vertex = vertex;
        this.fragment = fragment;
        this.name = name;
        this.fid = fid;
    }

    /**
     * Builds a new filter on each call and hands it back; the result is not kept in mFilter. On
     * the preset path it returns null for a fid of 100 or more that matches no case, for example
     * 150. It also returns null for the 200-range cases when params holds no idx.
     */
    public ImgFilterBase configFilter(GLRender glRender ,Context context) {
        if (isInternalFilter(fid)) {
            // 使用SDK原生滤镜
            ImgFilterBase filter = null;
            switch (fid) {
                case BEAUTY_SOFT_FILTER:
                    ImgBeautySoftFilter tmp = new ImgBeautySoftFilter(glRender);
                    // These casts rely on configParams having stored each ratio as a Float and idx
                    // as an Integer. A ratio key absent from params leaves that setter uncalled.
                    if (params.containsKey(BEAUTY_PARAM_GRIND)) {
                        tmp.setGrindRatio((float) params.get(BEAUTY_PARAM_GRIND));
                    }
                    if (params.containsKey(BEAUTY_PARAM_WHITE)) {
                        tmp.setWhitenRatio((float) params.get(BEAUTY_PARAM_WHITE));
                    }
                    if(params.containsKey(BEAUTY_PARAM_RUDDY)){
                        tmp.setRuddyRatio((float)params.get(BEAUTY_PARAM_RUDDY));
                    }
                    filter = tmp;
                    break;
                case BEAUTY_PRO_FILTER:
                    // Without an idx, the pro filter starts from index 1.
                    int startIdx = 1;
                    if (params.containsKey(BEAUTY_PARAM_IDX)) {
                        startIdx = (int)params.get(BEAUTY_PARAM_IDX);
                    }
                    ImgBeautyProFilter prof = new ImgBeautyProFilter(glRender,
                            context.getApplicationContext(),startIdx);
                    if (params.containsKey(BEAUTY_PARAM_GRIND)) {
                        prof.setGrindRatio((float) params.get(BEAUTY_PARAM_GRIND));
                    }
                    if (params.containsKey(BEAUTY_PARAM_WHITE)) {
                        prof.setWhitenRatio((float) params.get(BEAUTY_PARAM_WHITE));
                    }
                    if(params.containsKey(BEAUTY_PARAM_RUDDY)){
                        prof.setRuddyRatio((float)params.get(BEAUTY_PARAM_RUDDY));
                    }
                    filter = prof;
                    break;
                // Unlike the beauty cases, idx is required here; without it no filter is created
                // and filter stays null.
                case BEAUTY_SPECIAL_EFFECT_FILTER:
                    if(params.containsKey(BEAUTY_PARAM_IDX)){
                        filter = new ImgBeautySpecialEffectsFilter(glRender,context.getApplicationContext(),
                                (int) params.get(BEAUTY_PARAM_IDX));
                    }
                    break;
                case BEAUTY_STYLIZE_FILTER:
                    if(params.containsKey(BEAUTY_PARAM_IDX)) {
                        filter = new ImgBeautyStylizeFilter(glRender, context.getApplicationContext(),
                                (int)params.get(BEAUTY_PARAM_IDX));
                    }
                    break;
                default:
                    break;
            }
            return  filter;
        }else {
            // Custom entry: an empty or null vertex string keeps the default vertex shader of
            // MVImgTexFilterBase, while the fragment string is always applied. Setting the vertex
            // first means the last program rebuild happens with both shaders in place.
            MVImgTexFilterBase f = new MVImgTexFilterBase(glRender);
            if (!TextUtils.isEmpty(vertex)) {
                f.setVertex(vertex);
            }
            f.setFragment(fragment);
            return f;
        }
    }

    private boolean isInternalFilter(int fid) {
        return fid >= BEAUTY_SOFT_FILTER;
    }

    /**
     * Replaces params with a fresh insertion-ordered map and copies in grind, white, ruddy and idx
     * one at a time. A key that is missing or not numeric is skipped and the rest still load. An
     * empty JSON object gives an empty map.
     */
    public void configParams(JSONObject jsonParamsObject) {
        params = new LinkedHashMap<String, Object>();
        float grind = 0.0f;
        try {
            grind = (float) jsonParamsObject.getDouble(BEAUTY_PARAM_GRIND);
            params.put(BEAUTY_PARAM_GRIND,grind);
        } catch (JSONException e) {

        }
        float white = 0.0f;
        try{
            white = (float)jsonParamsObject.getDouble(BEAUTY_PARAM_WHITE);
            params.put(BEAUTY_PARAM_WHITE,white);
        }catch (JSONException ex){

        }
        float ruddy = 0.0f;
        try{
            ruddy = (float)jsonParamsObject.getDouble(BEAUTY_PARAM_RUDDY);
            params.put(BEAUTY_PARAM_RUDDY,ruddy);
        }catch (JSONException ex){

        }

        int idx = -1;
        try{
            // idx is read as a double and truncated, so 2.0 and 2.9 both become the Integer 2.
            idx = (int)jsonParamsObject.getDouble(BEAUTY_PARAM_IDX);
            params.put(BEAUTY_PARAM_IDX,idx);
        }catch (JSONException ex){

        }
    }

    /**
     * Wraps an already built filter; vertex, fragment and params stay null with this constructor.
     */
    public KSYMVFilterInfo(String name, int fid, ImgFilterBase filter) {
        this.name = name;
        this.fid = fid;
        this.mFilter = filter;
    }
}
