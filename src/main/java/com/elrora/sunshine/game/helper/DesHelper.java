/*
 * Lazily created single instance. Its init empties the inherited content and button list and drops
 * dialogNoYes, while updateData and clear do nothing, so it holds only what is added after init.
 */
package com.elrora.sunshine.game.helper;

public class DesHelper extends Helper {

    private static DesHelper instance = null;

    public static DesHelper getInstance() {
        if (instance == null) {
            instance = new DesHelper();
        }
        return instance;
    }

    @Override
    public void updateData() {
    }

    @Override
    public void init() {
        content_builder.clear();
        btnDataList.clear();
        dialogNoYes = null;
    }

    @Override
    public void clear() {

    }

}
