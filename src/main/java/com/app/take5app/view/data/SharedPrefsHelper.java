/*
 * Gives typed put and get access to one SharedPreferences instance. Each put opens its own editor
 * and calls apply(), which updates the in-memory values at once and writes to disk in the
 * background. Each get returns the stored value, or the supplied default if the key is absent.
 */
package com.app.take5app.view.data;

import android.content.SharedPreferences;

public class SharedPrefsHelper
{

    private SharedPreferences mSharedPreferences;

    public SharedPrefsHelper(SharedPreferences mSharedPreferences)
    {
        this.mSharedPreferences = mSharedPreferences;
    }

    public void put(String key, String value)
    {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value)
    {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public void put(String key, float value)
    {
        mSharedPreferences.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value)
    {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }
    /**
     * The second argument is the default returned when the key is missing. If the key holds a
     * value of another type, SharedPreferences throws ClassCastException.
     */
    public String get(String key, String value)
    {
        return mSharedPreferences.getString(key, value);
    }

    /**
     * The int is returned boxed as Integer.
     */
    public Integer get(String key, int value)
    {
        return mSharedPreferences.getInt(key, value);
    }

    public Float get(String key, float value)
    {
        return mSharedPreferences.getFloat(key, value);
    }

    public Boolean get(String key, boolean value)
    {
        return mSharedPreferences.getBoolean(key, value);
    }

    /**
     * Gives callers direct access for batched edits or change listeners.
     */
    public SharedPreferences getmSharedPreferences() {
        return mSharedPreferences;
    }

    /**
     * Removing a key that is absent changes nothing.
     */
    public void deleteSavedData(String key)
    {
        mSharedPreferences.edit().remove(key).apply();
    }
}
