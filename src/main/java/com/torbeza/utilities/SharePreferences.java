/*
 * Wraps one Android SharedPreferences file, named after the application package with dots replaced
 * by underscores, so "a.b.c" becomes "a_b_c". The constructor stores the preferences in a static
 * field that every getter and putter reads, so an instance must be built before any of them runs.
 * Each write opens an editor and calls apply, which updates memory at once and writes to disk in
 * the background.
 */
package com.torbeza.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SharePreferences
{
    /**
     * Shared by all instances and reassigned by each constructor call.
     */
    public static SharedPreferences sharedPreferences;
    public static SharePreferences instance = null;

    public SharePreferences(Context c)
    {
        sharedPreferences = c.getSharedPreferences(c.getApplicationInfo().packageName.replace(".", "_"), Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context is used; later contexts are ignored.
     */
    public static SharePreferences getInstance(Context c)
    {
        if (instance == null)
        {
            instance = new SharePreferences(c);
        }
        return instance;
    }

    /**
     * Opens the same file by name and removes every key in it.
     */
    public void clearSharePreferences(Context c)
    {
        SharedPreferences prefs =
                c.getSharedPreferences(c.getApplicationInfo().packageName.replace(".", "_")
                        , Context.MODE_PRIVATE);
        SharedPreferences.Editor prede = prefs.edit();
        prede.clear();
        prede.apply();
    }

    /**
     * A missing key gives an empty list; the order follows the set's iteration, not the order in
     * which the values were stored.
     */
    public ArrayList<String> getArrayStringSharePreference(String key)
    {

        Set<String> set = sharedPreferences.getStringSet(key, new HashSet<String>());
        ArrayList<String> return_listtags = new ArrayList<String>();
        for (String value : set)
        {
            return_listtags.add(value);
        }
        return return_listtags;
    }

    public boolean getBoolean(String key)
    {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Returns -1 for a missing key, so a stored -1 cannot be told apart from absence.
     */
    public int getInt(String key)
    {
        return sharedPreferences.getInt(key, -1);
    }

    public long getLong(String key)
    {
        return sharedPreferences.getLong(key, -1);
    }

    public String getString(String key)
    {
        return sharedPreferences.getString(key, "");
    }

    /**
     * Copying into a HashSet drops duplicates and order, so ["a","b","a"] reads back as two
     * values.
     */
    public void putArrayStringSharePreference(String key, ArrayList<String> arrayList)
    {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Set<String> set = new HashSet<>();
        set.addAll(arrayList);
        edit.putStringSet(key, set);
        edit.apply();
    }

    public void putBoolean(String key, boolean value)
    {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Writes all entries in one apply; a null key or value throws NullPointerException at toString
     * before anything is saved.
     */
    public void putHashMapStringSharePreferences(HashMap<String, String> map)
    {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        for (Map.Entry<String, String> entry : map.entrySet())
            edit.putString(entry.getKey().toString(), entry.getValue().toString());
        edit.apply();
    }

    public void putInt(String key, int value)
    {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public void putLong(String key, long value)
    {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public void putString(String key, String value)
    {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public void removePreference(String key)
    {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(key);
        edit.apply();
    }
}
