/*
 * Converts narrow-history data between NarrowHistoryTotalEntity and the NarrowHistory datastore
 * model. The ContentListEntity is stored as its getFormatParams() string and parsed back with
 * Gson. convertToDataModel maps one entity and copies no id, while convertToEntity maps a whole
 * list in order and does copy each id.
 */
package com.galratix.app.vplayer.repository;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.data.datastore.NarrowHistory;
import com.galratix.app.vplayer.data.datastore.NarrowHistoryTotalEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

/**
 * Converts between NarrowHistoryTotalEntity and NarrowHistory.
 * The data model keeps the ContentListEntity as a formatted String,
 * which is parsed back into a ContentListEntity when converting to the entity.
 */
public class NarrowHistoryConverter {

  public static NarrowHistory convertToDataModel(NarrowHistoryTotalEntity narrowHistoryTotalEntity) {
    NarrowHistory narrowHistory = new NarrowHistory();
    // The entity's ContentListEntity must be non-null, because getFormatParams is called on it
    // directly.
    narrowHistory.setParams(getFormatParams(narrowHistoryTotalEntity.getContentListEntity()));
    narrowHistory.setFloorName(narrowHistoryTotalEntity.getFloorName());
    narrowHistory.setKeyword(narrowHistoryTotalEntity.getHistoryKeyword());
    narrowHistory.setLockFlag(narrowHistoryTotalEntity.isLockFlag());
    return narrowHistory;
  }

  public static List<NarrowHistoryTotalEntity> convertToEntity(List<NarrowHistory> dataModelList) {
    // Entities are added in input order; an empty input list gives an empty result.
    List<NarrowHistoryTotalEntity> list = new LinkedList<>();
    for (int i = 0; i < dataModelList.size(); i++) {
      NarrowHistoryTotalEntity entity = new NarrowHistoryTotalEntity();
      // A model with empty params gets a null ContentListEntity, as getFormatContentListEntity
      // returns early.
      entity.setContentListEntity(getFormatContentListEntity(dataModelList.get(i).getParams()));
      entity.setHistoryKeyword(dataModelList.get(i).getKeyword());
      entity.setFloorName(dataModelList.get(i).getFloorName());
      entity.setLockFlag(dataModelList.get(i).getLockFlag());
      entity.setId(dataModelList.get(i).getId());
      list.add(entity);
    }
    return list;
  }

  private static String getFormatParams(ContentListEntity contentListEntity) {
    return contentListEntity.getFormatParams();
  }

  /**
   * Parses the stored params into a ContentListEntity.
   * Returns null when the params are empty.
   */
  private static ContentListEntity getFormatContentListEntity(String contentListEntityParams) {
    if (DmmCommonUtil.isEmpty(contentListEntityParams)) {
      return null;
    }
    // Gson fills the fields from the stored text; a malformed string makes fromJson throw
    // JsonSyntaxException.
    ContentListEntity returnedEntity = new Gson().fromJson(contentListEntityParams, ContentListEntity.class);
    //pcの場合、この値を空にしておく
    if (returnedEntity.device.equals("pc")) {
      // A stored "pc" comes back as "", so converting a pc entry to the model and back does not
      // restore "pc".
      returnedEntity.device = "";
    }
    return returnedEntity;
  }
}
