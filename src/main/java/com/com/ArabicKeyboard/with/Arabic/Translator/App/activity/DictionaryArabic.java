/*
 * Serves word completions from a TrieArabic that is filled from a text stream, one word per line,
 * on a background AsyncTask. getInstance builds the shared instance once, and later calls ignore
 * their stream. Until loading finishes, mDictionary is the empty trie from the field initializer,
 * so complete returns no results.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;

public class DictionaryArabic
{


    public TrieArabic mDictionary = new TrieArabic();
    private static DictionaryArabic instance;



    public DictionaryArabic() {}

    private DictionaryArabic(InputStream is)  {
        new FromFileLoader().execute(is);
    }


    /**
     * Only the first call's stream is read, and the check is not synchronized.
     */
    public static DictionaryArabic getInstance(InputStream is) {
        if (instance == null) {
            instance = new DictionaryArabic(is);
        }
        return instance;
    }


    public Collection<String> complete(String s) {
        return mDictionary.autoComplete(s);
    }
    /**
     * Uppercases each character of otherword whose position is uppercase in word and never
     * lowercases anything, so word "AbC" with otherword "xyzw" gives "XyZw", and positions past
     * the end of word stay as they are.
     */
    public static String normalizeWordCasePreserve(String word, String otherword) {
        StringBuilder normalizedWord = new StringBuilder(otherword);
        for (int i = 0; i < otherword.length(); i++) {
            if (i < word.length()) {
                if (Character.isUpperCase(word.charAt(i))) {
                    normalizedWord.setCharAt(i, Character.toUpperCase(normalizedWord.charAt(i)));
                }
            }
        }
        return normalizedWord.toString();
    }


    private class FromFileLoader extends AsyncTask<InputStream, Void, TrieArabic> {
        @Override
        public TrieArabic doInBackground(InputStream... is) {
            try (BufferedReader br = new BufferedReader(new InputStreamReader(is[0]))) {
                TrieArabic newDictionary = new TrieArabic();

                String line;
                // Each line is trimmed before it is inserted, so surrounding spaces are not part
                // of the stored words.
                while ((line = br.readLine()) != null) {
                    newDictionary.insert(line.trim());
                }
                return newDictionary;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A read failure leaves an empty trie rather than null, so complete keeps working and
            // simply finds nothing.
            return new TrieArabic();
        }
        @Override
        public void onPostExecute(TrieArabic dictionary) {
            // Runs on the main thread and replaces the empty placeholder trie.
            mDictionary = dictionary;
        }
    }

}
