package unnamed;

import org.json.JSONObject;

/**
 * json source interface
 */
public interface JsonSource {
    /**
     * get json data
     *
     * @return jsonObject
     */
    JSONObject toJson();
}
