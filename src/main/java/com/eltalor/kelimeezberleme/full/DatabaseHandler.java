/*
 * Stores the app's word list, per-level quiz scores for four exercise tables, and single-value
 * settings (language, version flag, first-run marker, username) in one SQLite database opened
 * through SQLiteOpenHelper. Every public method opens its own readable or writable handle and
 * closes it before returning, so callers hold no connection between calls. Setters insert a new
 * row instead of replacing one, and the matching getters walk all rows and keep the first column
 * of the last row the cursor yields, returning an empty string when the table has none. Score rows
 * are keyed by a text level column, and an int selector from 1 to 4 picks the score table.
 */
package com.eltalor.kelimeezberleme.full;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Passed to SQLiteOpenHelper; raising it makes existing installs run onUpgrade, which only
     * adds the chat table, while new installs run onCreate.
     */
    private static final int DATABASE_VERSION = 43;

    public DatabaseHandler(Context context, String name,
                           SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private static final String DATABASE_NAME = "Words_new";

    private static final String TABLE_WORDS = "tblwords_g";
    /**
     * The four score tables built in onCreate share the same five text columns: level, true,
     * false, question and asked.
     */
    private static final String TABLE_ESLEME_INFO = "tbleslemeinfo";

    private static final String TABLE_ENGTOTUR_INFO = "tblengtoturinfo";
    private static final String TABLE_MAKINGSENTENCES_INFO  = "tblmakingsentencesinfo";
    private static final String TABLE_FILLING_INFO = "tblfillinginfo";

    private static final String TABLE_LANG = "tbllang_g";
    private static final String TABLE_FULL_VERSION = "tblfullversion";
    private static final String TABLE_FIRST = "tblfirst_g";

    private static final String TABLE_CHAT = "tblchat";


    /**
     * The order of columns in CREATE_WORDS_TABLE, not the order of these constants, fixes the
     * numeric cursor indexes that getAllWords reads.
     */
    private static final String KEY_english = "english";
    private static final String KEY_turkish = "turkish";
    private static final String KEY_german = "german";
    private static final String KEY_spanish = "spanish";
    private static final String KEY_russian = "russian";
    private static final String KEY_chinese = "chinese";
    private static final String KEY_french = "french";
    private static final String KEY_italian = "italian";
    private static final String KEY_arabic = "arabic";
    private static final String KEY_unlndmeaning = "unlndmeaning";
    private static final String KEY_unlndword = "unlndword";

    private static final String KEY_japanese = "japanese";
    private static final String KEY_portugese = "portugese";
    private static final String KEY_hindi = "hindi";
    private static final String KEY_sentences = "sentences";
    private static final String KEY_spaces = "spaces";

    private static final String KEY_level = "level";
    private static final String KEY_true = "true";
    private static final String KEY_false = "false";
    private static final String KEY_question = "question";
    private static final String KEY_asked = "asked";


    private static final String KEY_learned = "learned";


    private static final String KEY_lang = "lang";
    private static final String KEY_first = "first";
    private static final String KEY_isfull = "isfull";



    private static final String KEY_username = "username";


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

                // Column positions: 0 english, 1 turkish, 2 spanish, 3 sentences, 4 spaces, 5
                // russian, 6 german, 7 chinese, 8 japanese, 9 french, 10 italian, 11 arabic, 12
                // portugese, 13 hindi, 14 learned; getAllWords reads by these numbers, so adding a
                // column in the middle shifts every index after it.
                String CREATE_WORDS_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_WORDS + " ( "
                + KEY_english + " TEXT, " + KEY_turkish + " TEXT, "
                + KEY_spanish + " TEXT, "
                + KEY_sentences + " TEXT, "
                        + KEY_spaces + " TEXT, "
                        + KEY_russian + " TEXT, "
                        + KEY_german + " TEXT, "
                        + KEY_chinese + " TEXT, "
                        + KEY_japanese + " TEXT, "
                        + KEY_french + " TEXT, "
                        + KEY_italian+ " TEXT, "
                        + KEY_arabic + " TEXT, "
                        + KEY_portugese + " TEXT, "
                        + KEY_hindi + " TEXT, "
                        + KEY_learned + " TEXT "
                + " ) ";
        db.execSQL(CREATE_WORDS_TABLE);



        // Every score value, level included, is stored as TEXT, so lookups compare strings such as
        // '3' rather than numbers.
        String CREATE_LEVEL_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_ESLEME_INFO + " ( "
                + KEY_level + " TEXT, " + KEY_true + " TEXT, "
                + KEY_false + " TEXT, "
                + KEY_question + " TEXT, "
                + KEY_asked + " TEXT "
                + " ) ";
        db.execSQL(CREATE_LEVEL_TABLE);


        String CREATE_ENGTOTUR_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_ENGTOTUR_INFO + " ( "
                + KEY_level + " TEXT, " + KEY_true + " TEXT, "
                + KEY_false + " TEXT, "
                + KEY_question + " TEXT, "
                + KEY_asked + " TEXT "
                + " ) ";
        db.execSQL(CREATE_ENGTOTUR_TABLE);


        String CREATE_MAKINGSENTENCES_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_MAKINGSENTENCES_INFO + " ( "
                + KEY_level + " TEXT, " + KEY_true + " TEXT, "
                + KEY_false + " TEXT, "
                + KEY_question + " TEXT, "
                + KEY_asked + " TEXT "
                + " ) ";
        db.execSQL(CREATE_MAKINGSENTENCES_TABLE);


        String CREATE_FILLING_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_FILLING_INFO + " ( "
                + KEY_level + " TEXT, " + KEY_true + " TEXT, "
                + KEY_false + " TEXT, "
                + KEY_question + " TEXT, "
                + KEY_asked + " TEXT "
                + " ) ";
        db.execSQL(CREATE_FILLING_TABLE);



        String CREATE_LANG_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_LANG + " ( "
                + KEY_lang + " TEXT "
                + " ) ";
        db.execSQL(CREATE_LANG_TABLE);

                String CREATE_FULLVERSION_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_FULL_VERSION + " ( "
                + KEY_isfull + " TEXT "
                + " ) ";
        db.execSQL(CREATE_FULLVERSION_TABLE);



        db.execSQL(CREATE_LEVEL_TABLE);

        String CREATE_FIRST_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_FIRST + " ( "
                + KEY_first + " TEXT "
                + " ) ";
        db.execSQL(CREATE_FIRST_TABLE);



        String CREATE_CHAT_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_CHAT + " ( "
                + KEY_username + " TEXT "
                + " ) ";
        db.execSQL(CREATE_CHAT_TABLE);


    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only creates the chat table when it is missing; every other table keeps its rows and
        // schema whatever oldVersion and newVersion are.
        String CREATE_CHAT_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_CHAT + " ( "
                + KEY_username + " TEXT "
                + " ) ";
        db.execSQL(CREATE_CHAT_TABLE);

    }

    // Adding new word
    public void addWords(String eng, String tur,String esp, String sents,String spaces, String russ,String ger,String chinese,String japan,String fren,String itali, String arabic, String por, String hindi, String learned)
    {
        // Each call inserts a fresh row; nothing here prevents two rows with the same english
        // value, and updateWord would then change both.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_english, eng);
        values.put(KEY_turkish, tur);
        values.put(KEY_spanish, esp);
        values.put(KEY_sentences, sents);
        values.put(KEY_spaces, spaces);
        values.put(KEY_russian, russ);
        values.put(KEY_german, ger);
        values.put(KEY_chinese, chinese);
        values.put(KEY_japanese, japan);
        values.put(KEY_french, fren);
        values.put(KEY_italian, itali);
        values.put(KEY_arabic, arabic);
        values.put(KEY_portugese, por);
        values.put(KEY_hindi, hindi);
        values.put(KEY_learned, learned);

        // Inserting Row
        db.insert(TABLE_WORDS, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Inserts the identical row into all four score tables, so a level added here exists in each
     * of them and getLevelCount, which counts only the first table, reflects every level added
     * this way.
     */
    public void addEslemeLevel(String level, String tr, String fl, String question, String asked)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_level, level);
        values.put(KEY_true, tr);
        values.put(KEY_false, fl);
        values.put(KEY_asked, asked);
        values.put(KEY_question, question);
        // Inserting Row
        db.insert(TABLE_ESLEME_INFO, null, values);
        db.insert(TABLE_ENGTOTUR_INFO, null, values);
        db.insert(TABLE_MAKINGSENTENCES_INFO, null, values);
        db.insert(TABLE_FILLING_INFO, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Replaces every column of the rows whose level matches; table 1 to 4 selects the esleme,
     * engtotur, makingsentences or filling table, and any other value updates nothing although the
     * database is still opened and closed. Writing level back with its own value keeps the key
     * unchanged.
     */
    public void updateLevel(String level, String tr, String fl, String question, String asked, int table)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_level, level);
        values.put(KEY_true, tr);
        values.put(KEY_false, fl);
        values.put(KEY_question, question);
        values.put(KEY_asked, asked);
        String[] whereArgs = new String[]{level};
        switch(table) {
            case 1:
                db.update(TABLE_ESLEME_INFO, values, KEY_level + "=?", whereArgs);
                break;
            case 2:
                db.update(TABLE_ENGTOTUR_INFO, values, KEY_level + "=?", whereArgs);
                break;
            case 3:
                db.update(TABLE_MAKINGSENTENCES_INFO, values, KEY_level + "=?", whereArgs);
                break;
            case 4:
                db.update(TABLE_FILLING_INFO, values, KEY_level + "=?", whereArgs);
                break;
            default:
                break;
        }
        db.close(); // Closing database connection
    }


    /**
     * Appends a row on each call instead of overwriting, so getUsername returns whichever row the
     * cursor yields last.
     */
    public void setUsername(String username)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_username, username);


        // Inserting Row
        db.insert(TABLE_CHAT, null, values);

        db.close(); // Closing database connection
    }

    /**
     * Overwrites temp at each cursor step, so the result is column 0 of the last row; an empty
     * table returns an empty string.
     */
    public String getUsername()
    {
        String selectQuery = "SELECT * FROM " + TABLE_CHAT +";";
        String temp = "";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() >= 1) {

            cursor.moveToFirst();
            do {
                temp = cursor.getString(0);


            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return temp;
    }


    /**
     * Builds a score line for one level of the chosen table: when the asked column (index 4) is
     * 'yes', the result joins MainActivity.d_sayi, ' : ', column 1, MainActivity.y_sayi, ' : ' and
     * column 2, so true '5' and false '2' give the two labels followed by 5 and 2; otherwise it
     * returns MainActivity.not_solved.
     */
    public String getEslemeDetail(int index, int table)
    {
        String temptablename = "";

        switch(table) {
            case 1:
                temptablename = TABLE_ESLEME_INFO;
                break;
            case 2:
                temptablename = TABLE_ENGTOTUR_INFO;

                break;
            case 3:
                temptablename = TABLE_MAKINGSENTENCES_INFO;
                break;
            case 4:
                temptablename = TABLE_FILLING_INFO;
                break;
            default:
                break;
        }
        // The level is matched as the decimal text of index, so index 3 matches the stored level
        // '3'.
        String selectQuery = "SELECT * FROM " + temptablename + " WHERE " + KEY_level +"='"+Integer.toString(index)+"' ;";
        String tempText = "";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // If several rows share the level, the last one the cursor yields decides the text; when
        // no row matches, an empty string is returned.
        if (cursor.getCount() >= 1) {

            cursor.moveToFirst();
            do {
                tempText = cursor.getString(4).equals("yes")?MainActivity.d_sayi+" : "+cursor.getString(1) + " " + MainActivity.y_sayi+" : " + cursor.getString(2):MainActivity.not_solved;


            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return tempText;
    }

    /**
     * Counts rows in the esleme table only; because addEslemeLevel fills all four tables together,
     * this count also serves as the level count for the other three.
     */
    public int getLevelCount()
    {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_ESLEME_INFO, null, null, null, null, null, null);
        int counter = cursor.getCount();
        cursor.close();

        db.close();
        return counter;
    }

    /**
     * Appends a row to the full-version table; getVersion then reads column 0 of the last row.
     */
    public void updateVersion(String lang)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_isfull, lang);


        // Inserting Row
        db.insert(TABLE_FULL_VERSION, null, values);

        db.close(); // Closing database connection
    }

    public void setVersion(String version)
    {
        if(!getLang().equals(""))
        {
            updateVersion(version);
        }
        else {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_isfull, version);


            // Inserting Row
            db.insert(TABLE_FULL_VERSION, null, values);

            db.close(); // Closing database connection
        }
    }

    /**
     * Uses the same last-row rule as getUsername: returns column 0 of the final cursor row, or an
     * empty string when no version has been stored.
     */
    public String getVersion()
    {
        String selectQuery = "SELECT * FROM " + TABLE_FULL_VERSION+";";
        String temp = "";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() >= 1) {

            cursor.moveToFirst();
            do {
                temp = cursor.getString(0);


            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return temp;
    }

    /**
     * Appends rather than replaces; getLang returns column 0 of the row the cursor yields last.
     */
    public void setLang(String lang)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_lang, lang);


        // Inserting Row
        db.insert(TABLE_LANG, null, values);

        db.close(); // Closing database connection
    }

    /**
     * Counts the rows of the first-run table by stepping the cursor, so 0 means updateFirst has
     * never run and each updateFirst call raises the count by one.
     */
    public int getFirst() {
        String selectQuery = "SELECT * FROM " + TABLE_FIRST + ";";
        int x=0;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() >= 1) {

            cursor.moveToFirst();
            do {
                x++;


            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return x;
    }


    public String getLang()
    {
        String lang = "";
        SQLiteDatabase db = this.getReadableDatabase();


        // Any exception from the query is swallowed and lang stays empty, so callers see '' both
        // when no language is stored and when the read fails; the database is closed either way.
        try {
            Cursor cursor = db.query(TABLE_LANG, null, null, null, null, null, null);

            if (cursor.getCount() >= 1) {

                cursor.moveToFirst();
                do {
                    lang = cursor.getString(0);

                } while (cursor.moveToNext());
            }
            cursor.close();


        }
        catch (Exception ex){
        }

        db.close();


        return lang;
    }


    public void updateFirst()
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The stored text is never read back; getFirst only counts rows.
        values.put(KEY_first, "nooo");


        // Inserting Row
        db.insert(TABLE_FIRST, null, values);

        db.close(); // Closing database connection
    }

    /**
     * Sets learned on every row whose english equals eng; english is rewritten with the same
     * value, so the match key stays intact.
     */
    public void updateWord(String eng, String learned)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_english, eng);
        values.put(KEY_learned, learned);
        db.update(TABLE_WORDS, values, KEY_english + "=?", new String[]{eng});




        db.close(); // Closing database connection
    }



    /**
     * Each map uses string keys: '0' holds the english column, '1' the column at position
     * langInteger and '2' the sentences column; with langInteger 6 the second entry is the german
     * text.
     */
    public ArrayList<HashMap<String, String>> getAllWords(int langInteger) {
        ArrayList<HashMap<String, String>> words = new ArrayList<HashMap<String, String>>();

        // The filter is a string comparison, so rows whose learned is null or any text other than
        // 'false' are left out; with no match the method returns an empty list.
        String selectQuery = "SELECT * FROM " + TABLE_WORDS + " WHERE " + KEY_learned +"='false' ;";

        SQLiteDatabase db  = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

       if (cursor.getCount() >= 1) {
            cursor.moveToFirst();
            do {
                HashMap<String, String> temp = new HashMap<String, String>();
                temp.put("0", cursor.getString(0)); // english
                temp.put("1", cursor.getString(langInteger)); // chosen language
                temp.put("2", cursor.getString(3)); // sentences

                words.add(temp);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return words;
    }


}
