/*
 * Stores words in a prefix tree where each node keeps the full string from the root to itself and
 * a terminal flag marks the ends of words. insert walks the word one character at a time and
 * creates any missing nodes, and autoComplete walks the same path, then gathers every terminal
 * value below the node it reached. For example, after inserting "cat" and "car",
 * autoComplete("ca") returns both words, in HashMap order rather than sorted order.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrieArabic
{

    private final Map<Character, TrieArabic> children;
    /**
     * This is null only at the root, and each child stores its parent's value plus one character.
     */
    private String value;
    private boolean terminal = false;

    public TrieArabic() {
        this(null);
    }

    private TrieArabic(String value) {
        this.value = value;
        children = new HashMap<>();
    }

    private void add(char c) {
        String curValue = (value == null) ?
                Character.toString(c) :
                value + c;
        children.put(c, new TrieArabic(curValue));
    }

    public void insert(String s)  {
        if (s == null) {
            throw new IllegalArgumentException("Cannot add null to a Trie");
        }
        TrieArabic curNode = this;

        for (char c : s.toCharArray()) {
            if (!curNode.children.containsKey(c)) {
                curNode.add(c);
            }
            curNode = curNode.children.get(c);
        }
        // Inserting the same word again only sets this flag again, so no duplicate is stored.
        curNode.terminal = true;
    }

    /**
     * An empty prefix stays at the root and returns every stored word, and a prefix that leaves
     * the tree returns an empty list.
     */
    public Collection<String> autoComplete(String s) {
        TrieArabic curNode = this;
        for (char c : s.toCharArray()) {
            if (!curNode.children.containsKey(c)) {
                return Collections.emptyList();
            }
            curNode = curNode.children.get(c);
        }
        return curNode.allPrefixes();
    }


    /**
     * Recursion depth equals the length of the longest word below this node.
     */
    private Collection<String> allPrefixes() {
        List<String> prefixes = new ArrayList<>();
        if (terminal) {
            prefixes.add(value);
        }
        for (Map.Entry<Character, TrieArabic> child : children.entrySet()) {
            prefixes.addAll(child.getValue().allPrefixes());
        }
        return prefixes;
    }
}
