// Stand-in for the B4A JSON library: an array of JSON objects becomes a List of MyMaps.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		JSONArray array = new JSONArray(text);
		List list = new List();
		list.Initialize();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			Map.MyMap map = new Map.MyMap();
			for (Iterator<String> keys = o.keys(); keys.hasNext();) {
				String key = keys.next();
				// Nested values stay org.json objects or arrays, unlike B4A, which makes them Maps
				// and Lists.
				map.put(key, o.get(key));
			}
			list.Add(map);
		}
		return list;
	}
}
