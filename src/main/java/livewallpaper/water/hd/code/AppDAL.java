/*
 * Downloads the text at Config.URL_API and parses it as a JSON array, making one AppItem per entry
 * from its icon, name and url fields.
 */
package livewallpaper.water.hd.code;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AppDAL {
    public ArrayList<AppItem> GetListApp(){
        String strData = Utils.ReadStream(Config.URL_API);
        return GetListAppFromJSON(strData);
    }

    public ArrayList<AppItem> GetListAppFromJSON(String jsonStr) {
        ArrayList<AppItem> lstApps = new ArrayList<AppItem>();

        try {
            JSONArray listChild = new JSONArray(jsonStr);

            for(int i =0; i < listChild.length() ;i++){

                AppItem item = new AppItem(0, listChild.getJSONObject(i).get("icon").toString(), listChild.getJSONObject(i).get("name").toString(), listChild.getJSONObject(i).get("url").toString());
                lstApps.add(item);
            }
        } catch (JSONException e) {
            // A malformed array or an entry missing one of those fields lands here, and the items
            // parsed before it are still returned.
            e.printStackTrace();
        }

        return lstApps;
    }
}
