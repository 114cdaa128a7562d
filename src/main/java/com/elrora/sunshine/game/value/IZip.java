/*
 * Converts an object's fields to and from a single string.
 */
package com.elrora.sunshine.game.value;

public interface IZip {
    public void setByZipString(String zipStr);

    public String getZipString();
}
