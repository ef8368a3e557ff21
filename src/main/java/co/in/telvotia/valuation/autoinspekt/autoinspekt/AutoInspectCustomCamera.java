/*
 * Holds one shared static JSON array of images; clearing it replaces it with a new empty array.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import org.json.JSONArray;

public class AutoInspectCustomCamera {
    public static JSONArray images = new JSONArray();

    public static void clearImagesArray() {
        images = null;
        images = new JSONArray();
    }
}
