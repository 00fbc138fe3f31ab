/*
 * Stores the recent search words as one JSON string under a single key in the default
 * SharedPreferences, and converts between that string and a String array with Gson. Callers turn
 * the word array into JSON, save it, and later read it back and convert it.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * 直近検索単語を保存する
 */
public final class SearchHistoryUtils {

  private static final String PREF_KEY_MONTHLY_SEARCH_WORDS = "pref_key_monthly_search_words";

  /**
   * 直近検索した単語の履歴文字列を保持する (Json文字列)
   *
   * @param text Json文字列 (過去の検索ワードが保存されている)
   */
  public static void setMonthlySearchHistoryWords(Context context, String text) {
    final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    // The setter and clear return without writing when the preferences or editor are null.
    if (sp == null) {
      return;
    }
    final SharedPreferences.Editor editor = sp.edit();
    if (editor == null) {
      return;
    }
    editor.putString(PREF_KEY_MONTHLY_SEARCH_WORDS, text);
    editor.apply();
  }

  /**
   * 直近検索の単語の履歴文字列を取得する (Json文字列)
   */
  public static String getSearchHistoryWords(Context context) {
    final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    if (sp == null) {
      return null;
    }
    // Returns null when nothing has been saved or the history was cleared.
    return sp.getString(PREF_KEY_MONTHLY_SEARCH_WORDS, null);
  }

  /**
   * 直近検索単語履歴を削除する
   */
  public static void clearSearchHistory(Context context) {
    final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    if (sp == null) {
      return;
    }
    final SharedPreferences.Editor editor = sp.edit();
    if (editor == null) {
      return;
    }
    //直近の検索単語を削除 nullを上書き
    editor.putString(PREF_KEY_MONTHLY_SEARCH_WORDS, null);
    editor.apply();
  }

  /**
   * 直近の検索単語の配列を Json文字列にして返す
   */
  public static String convertArrayToJson(String[] array) {
    // Example: {"a","b"} becomes ["a","b"].
    return new Gson().toJson(array);
  }

  /**
   * Json文字列を直近の検索単語の配列にして返す
   */
  public static String[] convertJsonToArray(String str) {
    // A null input string gives a null array, so a missing history reads back as null rather than
    // empty.
    return new Gson().fromJson(str, String[].class);
  }
}
