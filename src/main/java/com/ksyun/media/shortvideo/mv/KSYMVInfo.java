/*
 * Loads an MV package from a directory by reading its config.json and turning it into typed
 * fields. These cover the version, loop flag, platform, optional loop duration, movie and music
 * sources, a list of filter entries and a list of timed frame entries. The path constructor runs
 * configMVFrom at once: getMVConfigString supplies the raw text, and configMVFrom parses it top to
 * bottom into KSYMVFilterInfo and KSYMVFrameInfo objects. The other constructors fill the same
 * fields directly without touching any file.
 */
package com.ksyun.media.shortvideo.mv;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KSYMVInfo {

    /**
     * Keys below name fields in config.json. The FILTER_ keys are read inside each filters
     * element, and the FRAMES_ keys inside each element of animations.frames.
     */
    public static String CONFIG_FILE_NAME = "config.json";

    public static String VER_KEY = "ver";                   //String
    public static String LOOP_KEY = "loop";                 //boolean
    public static String PLAT_KEY = "plat";                 //String

    public static String DURATION_KEY = "duration";         //mv loop duration
    public static String MOVIE_KEY = "movie";               //String [movie_param]
    public static String MUSIC_KEY = "music";               //String [music_param]
    public static String FILTERS_KEY = "filters";           //[filter_param]-array
    public static String ANIMATION_KEY = "animations";      //filter_change param

    public static String FILTER_VERTEX_KEY = "vertex";      //String
    public static String FILTER_FRAGMENT_KEY = "fragment";  //String

    public static String FILTER_NAME_KEY = "name";          //String
    public static String FILTER_FID_KEY = "fid";            //int
    public static String FILTER_PARAMS_KEY = "params";      //Object

    public static String FRAMES_KEY = "frames";             //filter_info---array
    public static String FRAMES_EID_KEY = "eid";            //int
    public static String FRAMES_FID_KEY = "fid";            //int
    public static String FRAMES_T_KEY = "t";                //long
    public static String FRAMES_VTRACK_KEY = "vtrack";      //String
    public static String FRAMES_FS_KEY = "fs";              //boolean
    public static String FRAMES_FDUR_KEY = "fdur";          //long

    /**
     * These are the vtrack values a frame entry may carry to mark the original or the movie video
     * track. The parser stores whatever string it reads without checking it against them.
     */
    public static String FILTER_VTRACK_VALUE_ORIGIN = "a";      //vtrack value ,origin
    public static String FILTER_VTRACK_VALUE_MOVIE = "b";       //vtrack value ,movie

    public String ver;
    public boolean loop;
    public String plat;

    public long duration;

    public KSYMVAVInfo movieInfo;
    public KSYMVAVInfo musicInfo;
    public ArrayList<KSYMVFilterInfo> filters;
    public ArrayList<KSYMVFrameInfo> frames;
    /**
     * Set only by the path constructor; configMVFrom works from its own argument.
     */
    public String path;

    public KSYMVInfo() {
    }

    public KSYMVInfo(String path) {
        this.path = path;
        configMVFrom(path);
    }

    public KSYMVInfo(String ver, boolean loop, String plat, KSYMVAVInfo movieInfo,
                     KSYMVAVInfo musicInfo, ArrayList<KSYMVFilterInfo> filters,
                     ArrayList<KSYMVFrameInfo> frames) {
        this.ver = ver;
        this.loop = loop;
        this.plat = plat;
        this.movieInfo = movieInfo;
        this.musicInfo = musicInfo;
        this.filters = filters;
        this.frames = frames;
    }

    /**
     * Same as the constructor above, plus the loop duration, which that one leaves at 0.
     */
    public KSYMVInfo(String ver, boolean loop, String plat, long duration, KSYMVAVInfo movieInfo,
                     KSYMVAVInfo musicInfo, ArrayList<KSYMVFilterInfo> filters,
                     ArrayList<KSYMVFrameInfo> frames) {
        this.ver = ver;
        this.loop = loop;
        this.plat = plat;
        this.movieInfo = movieInfo;
        this.musicInfo = musicInfo;
        this.filters = filters;
        this.frames = frames;
        this.duration = duration;
    }

    //检查入参合法性
    //检查配置文件
    public void configMVFrom(String path) {
        //check path valid
        if (TextUtils.isEmpty(path)) {
            return;
        }
        //获取MV根目录下，文件名为config.json的字符串记录
        String configFile = path + File.separator + CONFIG_FILE_NAME;
        String configJsonString = getMVConfigString(configFile);
        if (configJsonString == null) {
            return;
        }
        JSONObject jsonObject;

        try {
            // ver, loop and plat are required. If any is missing or of the wrong type, the outer
            // catch ends parsing before movie, music, filters or frames are read. An empty file
            // also lands there, because an empty string is not valid JSON.
            jsonObject = new JSONObject(configJsonString);
            this.ver = jsonObject.getString(VER_KEY);
            this.loop = jsonObject.getBoolean(LOOP_KEY);
            this.plat = jsonObject.getString(PLAT_KEY);
            //可能无此字段
            try {
                // When the key is absent, duration keeps its previous value, which is 0 on a new
                // object.
                this.duration = jsonObject.getLong(DURATION_KEY);
            } catch (JSONException e) {
            }
            //在config.json中获取设置的mv的背景视频路径
            try {
                String mvMoviePath = jsonObject.getString(MOVIE_KEY);
                if (!TextUtils.isEmpty(mvMoviePath)) {
                    // Movie and music names are relative to the MV directory: a directory mvdir
                    // and a movie bg.mp4 give mvdir/bg.mp4 where the separator is a slash. An
                    // empty name leaves the info null. The loop flag read above is passed to both.
                    mvMoviePath = path + File.separator + mvMoviePath;
                    this.movieInfo = new KSYMVAVInfo(mvMoviePath, loop);
                }
            } catch (JSONException e) {
            }
            //在config.json中获取设置的mv的音乐的路径
            try {
                String mvMusicPath = jsonObject.getString(MUSIC_KEY);
                if (!TextUtils.isEmpty(mvMusicPath)) {
                    mvMusicPath = path + File.separator + mvMusicPath;
                    this.musicInfo = new KSYMVAVInfo(mvMusicPath, loop);
                }
            } catch (JSONException e) {
            }
            //mv中使用的filter
            JSONArray filtersObject = jsonObject.getJSONArray(FILTERS_KEY);
            if (filtersObject != null && filtersObject.length() > 0) {
                this.filters = new ArrayList<KSYMVFilterInfo>();
                KSYMVFilterInfo filterInfo;
                JSONObject filterObject;
                for (int i = 0; i < filtersObject.length(); i++) {
                    filterObject = filtersObject.getJSONObject(i);
                    if (filterObject != null) {
                        // Each filter entry must have vertex, fragment, name and fid. One missing
                        // key aborts parsing of the remaining filters and of all frames. A missing
                        // or malformed params object only leaves that entry's params null.
                        filterInfo = new KSYMVFilterInfo(filterObject.getString(FILTER_VERTEX_KEY),
                                filterObject.getString(FILTER_FRAGMENT_KEY),
                                filterObject.getString(FILTER_NAME_KEY),
                                filterObject.getInt(FILTER_FID_KEY));
                        try {
                            filterInfo.configParams(filterObject.getJSONObject(FILTER_PARAMS_KEY));
                        } catch (JSONException ex) {

                        }
                        filters.add(filterInfo);
                    }
                }
            }

            JSONArray framesObject = jsonObject.getJSONObject(ANIMATION_KEY).getJSONArray(FRAMES_KEY);
            if (framesObject != null && framesObject.length() > 0) {
                this.frames = new ArrayList<KSYMVFrameInfo>();
                KSYMVFrameInfo frameInfo = null;
                for (int j = 0; j < framesObject.length(); j++) {
                    JSONObject frameObject = framesObject.getJSONObject(j);
                    // fdur is optional per frame and falls back to the one-second default. eid,
                    // fid, t, vtrack and fs are required; a missing one ends parsing, and the
                    // frames list keeps only the entries added so far.
                    long filterLastDuration = KSYMVFrameInfo.DEFAULT_FILTER_TIME_DURATION;
                    try {
                        //if no config filter dur
                        //filter default duration is 1 second
                        filterLastDuration = frameObject.getLong(FRAMES_FDUR_KEY);
                    } catch (JSONException ex) {

                    }
                    if (frameObject != null) {
                        frameInfo = new KSYMVFrameInfo(frameObject.getInt(FRAMES_EID_KEY), frameObject.getInt(FRAMES_FID_KEY), frameObject.getLong(FRAMES_T_KEY),
                                frameObject.getString(FRAMES_VTRACK_KEY), frameObject.getBoolean(FRAMES_FS_KEY), filterLastDuration);
                        frames.add(frameInfo);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole file as UTF-8 line by line, appending a newline after every line, so a
     * two-line file comes back with a trailing newline. It returns null only when the file cannot
     * be opened. A read error partway returns whatever text was collected.
     */
    public String getMVConfigString(String path) {
        String Result = "";
        try {
            FileInputStream is = new FileInputStream(path);
            InputStreamReader isr = null;
            try {
                isr = new InputStreamReader(is, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            BufferedReader br = new BufferedReader(isr);
            String line = "";
            StringBuilder sb = new StringBuilder(Result);
            try {
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing the BufferedReader also closes the reader and file stream it wraps.
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
