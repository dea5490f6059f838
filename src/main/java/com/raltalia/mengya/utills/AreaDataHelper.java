/*
 * Loads the bundled region tree once into memory and serves it level by level. A single shared
 * instance parses the whole file in one pass into a list of provinces and one flat map from a
 * parent's c_id to its child list, holding both a province's cities and a city's counties. The
 * getters look only at those two collections, so before load they return empty lists and nothing
 * is read lazily.
 */
package com.raltalia.mengya.utills;

import android.content.Context;
import android.util.Log;

import com.raltalia.mengya.bean.AreaInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区数据: reads the region data bundled in assets/area.json (provinces, each with its cities, each with its
 * counties) and hands out each level by the code of its parent. load() before the getters, close() frees the
 * data; closing twice is harmless.
 */
public class AreaDataHelper {

    private static final String TAG = AreaDataHelper.class.getSimpleName();
    private static final String AREA_FILE = "area.json";

    /**
     * One shared instance; only the context passed to the first getInstance call is used, and
     * later ones are ignored.
     */
    private static AreaDataHelper instance;

    private final Context context;
    private List<AreaInfo> provinces = new ArrayList<>();
    /** Children of each province or city, by its code. */
    private Map<String, List<AreaInfo>> children = new HashMap<>();

    private AreaDataHelper(Context context) {
        // Only the application context is kept, so the static instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AreaDataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AreaDataHelper(context);
        }
        return instance;
    }

    public void load() {
        // Clears first, so calling load again replaces the data instead of appending a second
        // copy.
        close();
        try {
            JSONArray provinceArray = new JSONArray(readAsset());
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                provinces.add(toArea(province));
                JSONArray cityArray = province.optJSONArray("children");
                List<AreaInfo> cities = new ArrayList<>();
                // A missing "children" array gives null from optJSONArray, and the loop then
                // leaves an empty list, which is still stored under the code.
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    cities.add(toArea(city));
                    JSONArray countyArray = city.optJSONArray("children");
                    List<AreaInfo> counties = new ArrayList<>();
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        counties.add(toArea(countyArray.getJSONObject(k)));
                    }
                    // City and province codes share this one map; if a city had the same c_id as a
                    // province, the entry put later would win, and a province is put after its
                    // cities.
                    children.put(city.getString("c_id"), counties);
                }
                children.put(province.getString("c_id"), cities);
            }
        } catch (Exception e) {
            Log.e(TAG, "load " + AREA_FILE + " failed", e);
        }
    }

    public List<AreaInfo> getProvinces() {
        // Returns the live list, not a copy; a later load or close swaps in new collections, so a
        // reference held from before keeps the old data.
        return provinces;
    }

    public List<AreaInfo> getCities(String provinceCId) {
        return childrenOf(provinceCId);
    }

    public List<AreaInfo> getCounties(String cityCId) {
        return childrenOf(cityCId);
    }

    public void close() {
        provinces = new ArrayList<>();
        children = new HashMap<>();
    }

    private List<AreaInfo> childrenOf(String cId) {
        List<AreaInfo> list = children.get(cId);
        // An unknown code, or a call before load, gives a new empty list, never null.
        return list != null ? list : new ArrayList<AreaInfo>();
    }

    private static AreaInfo toArea(JSONObject json) throws Exception {
        // A missing c_id or name throws JSONException, which ends load through its catch.
        return new AreaInfo(json.getString("c_id"), json.getString("name"));
    }

    private String readAsset() throws Exception {
        try (InputStream in = context.getAssets().open(AREA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 only after all of them are read, so a multi-byte
            // character split across two 8192-byte reads stays whole.
            return out.toString("UTF-8");
        }
    }
}
