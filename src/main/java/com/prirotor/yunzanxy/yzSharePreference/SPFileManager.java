/*
 * Holds one SharedPreferences file for the app process, opened lazily in private mode. Every
 * setting enum in this package reads and edits it.
 */
package com.prirotor.yunzanxy.yzSharePreference;

import android.content.Context;
import android.content.SharedPreferences;

class SPFileManager{

    private final static SPFileManager spFileManager_single=new SPFileManager();
    private SharedPreferences sp;
    private SPFileManager(){}

    public static SPFileManager getInstance(){
        return spFileManager_single;
    }

    public SharedPreferences getSPFile(Context context){
        // The first caller's context opens the file and later contexts are ignored.
        if(sp==null){
            sp=context.getSharedPreferences("yzxy_sp_file",Context.MODE_PRIVATE);}
            return sp;
    }

    /**
     * Each call returns a new editor, and its changes take effect only when the caller commits it.
     */
    public SharedPreferences.Editor getSPFileEditor(Context context){
        return getSPFile(context).edit();
    }

}
