/*
 * Keeps a per-user viewing history in two serialized files in app storage: an older list of
 * GetListEntityContents and a newer list of PurchasedBindingModel. Each file holds an item count
 * followed by the objects, and its name is the base name with the user ID appended. save and
 * remove read both lists, edit them by product ID and write both back. fetchViewHistory filters
 * out products marked for deletion, rewrites both files on an IO thread, and passes both lists to
 * a callback on the main thread. Errors are only logged, so a missing file reads as an empty list.
 */
package com.galratix.app.vplayer.utility

import android.content.Context
import com.galratix.app.digital.purchased.infra.dao.OldGeneralProduct
import com.galratix.app.vplayer.entity.connection.GetListEntityContents
import com.galratix.app.vplayer.fragment.purchased.PurchasedBindingModelInputStream
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import timber.log.Timber

object ViewingHistory {
    //視聴履歴の最大記録数
    private const val MAX_VIEWING_HISTORY_RECORDS = 30

    private const val VIEWING_HISTORY_FILE_NAME = "ViewingHistory.dat"
    private const val VIEWING_HISTORY_FILE_NAME_BINDING_MODEL = "ViewingHistory_BindingModel.dat"

    @JvmStatic
    fun save(context: Context, userId: String, history: PurchasedBindingModel) {
        val oldVh = oldReadViewingHistory(context, userId)
        val vh = newReadViewingHistory(context, userId)

        // Any entry for the same product is removed from both lists, so the product appears once,
        // at the front of the new list.
        val oldMatches = oldVh.firstOrNull {
            it.contents.productId == history.productId
        }
        if (oldMatches != null) {
            oldVh.remove(oldMatches)
        }

        val matches = vh.firstOrNull {
            it.productId == history.productId
        }
        if (matches != null) {
            vh.remove(matches)
        }

        vh.add(0, history)
        //最大記録数を超えたため、末尾を削除するが、oldVhを削除できる場合はoldVhのみ
        //oldVhを削除できない場合は、vhを利用する(oldVhには、もう要素がない)
        if ((oldVh.size + vh.size) > MAX_VIEWING_HISTORY_RECORDS) {
            if (oldVh.isNotEmpty()) {
                // Old entries are trimmed first, from the end, and only one item is dropped per
                // call. For example, 5 old and 26 new entries after the add make 31, which leaves
                // 4 old entries.
                oldVh.removeAt(oldVh.size - 1)
            } else {
                // Here the old list is empty. With at most 30 earlier entries, the new list now
                // has 31, and index 30 is its oldest item.
                vh.removeAt(MAX_VIEWING_HISTORY_RECORDS)
            }
        }

        saveToNewFileWith(context, userId, vh)
        saveToOldFileWith(context, userId, oldVh)
    }

    @JvmStatic
    fun remove(context: Context, userId: String, history: PurchasedBindingModel?) {
        // 渡された タイトル情報が null ならば処理を行わない
        val targetViewingHistory = history ?: return

        // Unlike save, no size limit is applied here, because removal can only shrink the lists.
        val viewingHistories = newReadViewingHistory(context, userId)
        // 削除対象の商品の視聴履歴かどうか判定し、そうであればその履歴を削除
        viewingHistories.firstOrNull {
            it.productId == targetViewingHistory.productId
        }?.let { viewingHistories.remove(it) }

        val oldViewingHistories = oldReadViewingHistory(context, userId)
        // 削除対象の商品の視聴履歴かどうか判定し、そうであればその履歴を削除
        oldViewingHistories.firstOrNull { getListEntityContent ->
            getListEntityContent.contents.productId == targetViewingHistory.productId
        }?.let { oldViewingHistories.remove(it) }

        saveToNewFileWith(context, userId, viewingHistories)
        saveToOldFileWith(context, userId, oldViewingHistories)
    }

    @JvmStatic
    fun oldReadViewingHistory(context: Context, userId: String): MutableList<GetListEntityContents> {
        val oldPurchases = ArrayList<GetListEntityContents>()
        try {
            val fis = context.openFileInput(VIEWING_HISTORY_FILE_NAME + userId)
            val ois = ObjectInputStream(fis)
            // The first int is the count written by saveToOldFileWith, and the items follow in
            // list order. If reading fails partway, the items read so far are still returned.
            val nmax = ois.readInt()
            for (n in 0 until nmax) {
                oldPurchases.add(ois.readObject() as GetListEntityContents)
            }
            ois.close()
        } catch (e: Exception) {
            Timber.e(e.toString())
        }

        return oldPurchases
    }

    @JvmStatic
    fun newReadViewingHistory(context: Context, userId: String): MutableList<PurchasedBindingModel> {
        val purchases = ArrayList<PurchasedBindingModel>()
        try {
            val fis = context.openFileInput(VIEWING_HISTORY_FILE_NAME_BINDING_MODEL + userId)
            // PurchasedBindingModelInputStream is used to deserialize the items; the
            // count-then-objects layout matches the old file.
            val ois = PurchasedBindingModelInputStream(fis)

            val nmax = ois.readInt()
            for (n in 0 until nmax) {
                purchases.add(ois.readObject() as PurchasedBindingModel)
            }
            ois.close()
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
        return purchases
    }

    private fun saveToNewFileWith(
        context: Context,
        userId: String,
        viewingHistories: List<PurchasedBindingModel>
    ) {
        try {
            val fos =
                context.openFileOutput(VIEWING_HISTORY_FILE_NAME_BINDING_MODEL + userId, Context.MODE_PRIVATE)
            val oos = ObjectOutputStream(fos)
            // The count is written first so that readers know how many objects to read back.
            oos.writeInt(viewingHistories.size)
            for (history in viewingHistories) {
                oos.writeObject(history)
            }
            oos.close()
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
    }

    private fun saveToOldFileWith(
        context: Context,
        userId: String,
        viewingHistories: List<GetListEntityContents>
    ) {
        try {
            val fos =
                context.openFileOutput(VIEWING_HISTORY_FILE_NAME + userId, Context.MODE_PRIVATE)
            val oos = ObjectOutputStream(fos)
            oos.writeInt(viewingHistories.size)
            for (history in viewingHistories) {
                oos.writeObject(history)
            }
            oos.close()
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
    }

    @JvmStatic
    fun fetchViewHistory(context: Context, userId: String, callback: @JvmSuppressWildcards (old: List<GetListEntityContents>, new: List<PurchasedBindingModel>) -> Unit)
            : Disposable {

        // Reading, filtering and rewriting run on the IO scheduler, and the callback runs on the
        // Android main thread. The returned Disposable lets the caller stop delivery.
        return trimViewHistory(context, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (old, new) ->
                    callback(old, new)
                }

    }

    private fun trimViewHistory(context: Context, userId: String): Flowable<Pair<List<GetListEntityContents>, List<PurchasedBindingModel>>> {
        // Emits a single pair of filtered lists and never calls onComplete. LATEST keeps only the
        // newest item if the subscriber falls behind.
        return Flowable.create<Pair<List<GetListEntityContents>, List<PurchasedBindingModel>>>({ emitter ->

            val oldEntities = mutableListOf<GetListEntityContents>()
            // Products marked for deletion are dropped and the file is rewritten with the rest, so
            // the removal persists before the callback runs.
            oldReadViewingHistory(context, userId)
                    .filter {
                        !isTargetDeleteProduct(context, it.contents.shopName, it.contents.productId)
                    }.apply { oldEntities.addAll(this) }

            //再保存
            saveToOldFileWith(context, userId, oldEntities)

            val entities = mutableListOf<PurchasedBindingModel>()
            newReadViewingHistory(context, userId)
                    .filter { violable ->
                        !isTargetDeleteProduct(context, violable.shopName, violable.productId)
                    }.apply { entities.addAll(this) }

            //再保存
            saveToNewFileWith(context, userId, entities)

            emitter.onNext(Pair(oldEntities, entities))
        }, BackpressureStrategy.LATEST)
    }

    private fun isTargetDeleteProduct(context: Context, shopName: String, productId: String): Boolean {
        // The result depends on the shop name. The first two shops fall through to the
        // target-product lookup below, the next four always count as targets, and any other shop
        // is kept.
        when (shopName) {
            "gvideo", "gcinema" -> {
                // 削除対象の商品として登録されているかで判定する
            }
            "gvideomarket", "ganime", "gfight", "gmusic" -> {
                return true
            }
            else -> {
                return false
            }
        }
        // A product counts as a deletion target when the DAO finds a row for this shop and product
        // ID.
        return (
                OldGeneralProduct.getInstance(context).targetProductDao()
                    .findTargetProduct(shopName, productId) != null
            )
    }

}
