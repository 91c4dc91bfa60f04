/*
 * Holds one selectable Typeface through a getter and setter; currentTypeface stays null until it
 * is set.
 */
package com.velbelix.meme_generator_pro.javafile;

import android.graphics.Typeface;

public class TypefaceOptions {
    Typeface currentTypeface;
     Typeface tfArial;
    Typeface tfHelvatica;

    public Typeface getCurrentTypeface() {
        return currentTypeface;
    }

    public void setCurrentTypeface(Typeface currentTypeface) {
        this.currentTypeface = currentTypeface;
    }
}
