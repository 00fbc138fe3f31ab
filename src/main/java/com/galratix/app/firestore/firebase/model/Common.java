/*
 * Firestore data model for the single document whose ID is DOCUMENT_ID, carrying one boolean read
 * from the "is_adult_block" key.
 */
package com.galratix.app.firestore.firebase.model;

import com.google.firebase.firestore.PropertyName;

/**
 * Firestoreの 「common」テーブルのデータモデル
 */
public class Common {
    
    /*ドキュメント名で検索*/
    public static final String DOCUMENT_ID = "common";
    
    /*アダルトブロックフラグ*/
    @PropertyName("is_adult_block")
    private boolean isAdultBlock;
    
    /**
     * デフォルトコンストラクタ
     */
    public Common(){
    }
    
    /**
     * コンストラクタ
     * @param isAdultBlock アダルトブロックフラグ
     */
    public Common(final boolean isAdultBlock){
        this.isAdultBlock = isAdultBlock;
    }
    
    /**
     * The getter repeats the field's property name, so reading and writing through either path use
     * the same key.
     */
    @PropertyName("is_adult_block")
    public boolean isAdultBlock(){
        return isAdultBlock;
    }
}
