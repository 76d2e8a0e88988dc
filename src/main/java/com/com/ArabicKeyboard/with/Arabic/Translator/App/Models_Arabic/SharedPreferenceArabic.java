/*
 * Keeps a list of strings in a private SharedPreferences file, stored as one string set under the
 * same key that names the file. getList reads the set back as a new list, setList merges new items
 * into whatever is already stored, and removeData deletes one entry by index and writes the rest
 * back through setList. Because storage is a set, duplicates collapse and the list order follows
 * the set's iteration order, not insertion order.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.Models_Arabic;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharedPreferenceArabic {
   public static SharedPreferences pref;

   public static SharedPreferences.Editor editor;
    public static String zipcode = "zipcode";

    /**
     * Returns null, not an empty list, when nothing has been stored yet.
     */
    public static List<String> getList(Context context) {


        List<String> zips;
        pref = context.getSharedPreferences(zipcode, Context.MODE_PRIVATE);

        if(pref.getStringSet(zipcode, null)!=null) {
            Set<String> set = pref.getStringSet(zipcode, null);
            zips = new ArrayList<>(set);
            return zips;
        }else
            return null;


    }



    public static void setList(List<String> list, Context context) {

        Log.e("TAG", "item added into memory");
        // Calling getList also reassigns the shared pref field, so the next lines reuse the same
        // file.
        List<String> list1=getList(context);

        if(list1!=null)
        {
            list1.addAll(list);
            pref = context.getSharedPreferences(zipcode, Context.MODE_PRIVATE);

            // Building a HashSet drops any item that is already stored or repeated in the incoming
            // list.
            Set<String> setint = new HashSet<>(list1);
            pref.edit().putStringSet(zipcode,setint).apply();
        }else {
            pref = context.getSharedPreferences(zipcode, Context.MODE_PRIVATE);

            Set<String> setint = new HashSet<>(list);
            pref.edit().putStringSet(zipcode,setint).apply();
        }



    }//setList


    /**
     * The position indexes a list built from the stored set's iteration order, and a position
     * outside that list throws IndexOutOfBoundsException.
     */
    public static void removeData(Context context, int position) {


        pref = context.getSharedPreferences(zipcode, Context.MODE_PRIVATE);
        if(pref.getStringSet(zipcode, null)!=null) {

            Set<String> set = pref.getStringSet(zipcode, null);
            List<String> zips = new ArrayList<>(set);
            zips.remove(position);
            // The key is cleared with a synchronous commit first, so setList finds no stored set
            // and writes only the remaining items.
            pref.edit().remove(zipcode).commit();
            setList(zips, context);


        }
    }

}
