/*
 * Converts by serializing the JSONObject back to text and parsing that text into clazz. Any other
 * input, including null or a JSONArray, gives null.
 */
package com.pelmevex.app70702.util.pos;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Turns a module's data as the server sent it (a fastjson JSONObject inside ModuleItemEntity)
 * into the module's entity class. The first commit lacks this class.
 */
public class JsonUtils {

    /** The entity parsed from obj, or null when obj is not a JSON object. */
    public static <T> T getInfoFlowEntity(Object obj, Class<T> clazz) {
        if (!(obj instanceof JSONObject)) {
            return null;
        }
        return JSON.parseObject(((JSONObject) obj).toJSONString(), clazz);
    }
}
