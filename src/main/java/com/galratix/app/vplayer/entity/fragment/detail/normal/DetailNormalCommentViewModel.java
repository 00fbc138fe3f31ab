/*
 * Holds the comment text of a video detail response for display, read once at construction.
 */
package com.galratix.app.vplayer.entity.fragment.detail.normal;

import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;

// 動画詳細のコメントViewModel
public class DetailNormalCommentViewModel {
    public final String contentComment;

    // コンストラクタ
    public DetailNormalCommentViewModel(GetDigitalDetailEntity pDetailEntity) {
        // コメント
        GetDigitalDetailEntity.Data data =
                (pDetailEntity.data == null) ?
                        pDetailEntity.new Data()
                        : pDetailEntity.data;
        // When the response has no data, a default Data instance supplies the comment.
        contentComment = data.contentComment;
    }
}
