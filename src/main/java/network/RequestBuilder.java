/*
 * Builds a JSON request from a command number and parameters, adding the stored userSID preference
 * and a fixed version; params is serialized first, so data holds nested JSON text.
 */
package network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.util.PreferenceHelper;

public class RequestBuilder {
    public static String buildRequest(int action, Map<String,Object> params){
        Map<String,Object> request = new HashMap<>();
        request.put("sid", PreferenceHelper.getInstance().getString("userSID"));
        request.put("cmd", action);
        request.put("versions", "1.1.0");

        Gson gson = new Gson();
        request.put("data",gson.toJson(params));

        return gson.toJson(request);
    }
}
