/*
 * Holds one shared set of player settings and progress values, and turns them into and back from a
 * JSON string through the IZip methods. getInstance creates the single object on first use, so
 * every caller reads and changes the same public fields. When restoring, each numeric or boolean
 * field and actionString falls back to its declared default if its key is missing. outString and
 * catchString keep their current values instead.
 */
package com.elrora.sunshine.game;

import com.elrora.sunshine.game.value.IZip;

import org.json.JSONObject;

public class User implements IZip {
    private static User instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    private User() {

    }

    public boolean isFirst = true;

    public String outString;
    public String catchString;
    public String actionString;

    public int queueNum = 1;
    public int fightNum = 3;

    public int codeWoldId = 1;
    public int codeLayer = 1;

    @Override
    public String getZipString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("outString", outString);
            jsonObject.put("catchString", catchString);
            jsonObject.put("queueNum", queueNum);
            jsonObject.put("fightNum", fightNum);
            jsonObject.put("isFirst", isFirst);
            jsonObject.put("actionString", actionString);
            jsonObject.put("codeWoldId", codeWoldId);
            jsonObject.put("codeLayer", codeLayer);
        } catch (Exception e) {
            // If a put fails, the object built so far is still turned into a string and returned.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    @Override
    public void setByZipString(String s) {
        // Null or empty input leaves every field untouched. A JSON object with keys missing resets
        // those fields to their defaults instead.
        if (s == null || s.length() == 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(s);

            // These two strings have no else branch, so a missing key keeps whatever value is
            // already in memory.
            if (jsonObject.has("outString")) {
                outString = jsonObject.getString("outString");
            }
            if (jsonObject.has("catchString")) {
                catchString = jsonObject.getString("catchString");
            }
            if (jsonObject.has("queueNum")) {
                queueNum = jsonObject.getInt("queueNum");
            } else {
                queueNum = 1;
            }
            if (jsonObject.has("fightNum")) {
                fightNum = jsonObject.getInt("fightNum");
            } else {
                fightNum = 3;
            }
            if (jsonObject.has("isFirst")) {
                isFirst = jsonObject.getBoolean("isFirst");
            } else {
                isFirst = true;
            }
            if (jsonObject.has("actionString")) {
                actionString = jsonObject.getString("actionString");
            } else {
                actionString = "";
            }

            if (jsonObject.has("codeLayer")) {
                codeLayer = jsonObject.getInt("codeLayer");
            } else {
                codeLayer = 1;
            }
            if (jsonObject.has("codeWoldId")) {
                codeWoldId = jsonObject.getInt("codeWoldId");
            } else {
                codeWoldId = 1;
            }
        } catch (Exception e) {
            // A parse error, or a value of the wrong type, stops reading at that key. Fields read
            // earlier keep their new values, and later ones keep their old values.
            e.printStackTrace();
        }
    }
}
