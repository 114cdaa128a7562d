/*
 * Declares an empty class with no fields or methods.
 */
package com.elrora.sunshine.game.value;

public class StateData {
}
