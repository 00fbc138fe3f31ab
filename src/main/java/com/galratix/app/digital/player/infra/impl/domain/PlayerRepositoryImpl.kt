/*
 * Serves the video player's data needs by combining network calls, local DAOs, preferences and
 * other repositories behind the PlayerRepository interface. Chromecast and quality-label lookups
 * each read the access token from UserSecretsHostService, send an authorized DigitalApi request
 * and hand the response to PlayerConverter. Resume positions, part durations and view counts are
 * read and written through DAOs. Seek thumbnails, simultaneous-watch blocking and window
 * orientation are forwarded to their own collaborators. The class keeps no mutable state of its
 * own, so calls need no particular order here.
 */
package com.galratix.app.digital.player.infra.impl.domain

import android.app.Application
import android.graphics.Bitmap
import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.api.client.UserAgentGenerator
import com.galratix.app.digital.api.data.AuthorizationBearerHeader
import com.galratix.app.digital.api.data.GetChromecastUrlRequestParams
import com.galratix.app.digital.api.data.GetContentRatePatternListRequestParams
import com.galratix.app.digital.api.data.MonthlyProxyGetUrlRequestParams
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.data.dao.PurchasedContentViewsDao
import com.galratix.app.digital.data.entity.PurchasedContentViews
import com.galratix.app.digital.player.domain.ChromecastPlayable
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.PlayerConverter
import com.galratix.app.digital.player.domain.VideoQualityLabel
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.galratix.app.digital.player.domain.repository.SeekThumbnailRepository
import com.galratix.app.digital.player.domain.repository.SimultaneousWatchRepository
import com.galratix.app.digital.player.infra.dao.ResumePositionDaoWrapper
import com.galratix.app.digital.player.infra.preferences.OrientationPreferenceEntity
import com.galratix.app.player.model.ActivityOrientationFree
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The single injected instance only forwards to its constructor collaborators.
 */
@Singleton
class PlayerRepositoryImpl @Inject constructor(
  private val application: Application,
  private val api: DigitalApi,
  private val userSecretsHostService: UserSecretsHostService,
  private val userAgentGenerator: UserAgentGenerator,
  private val resumeContentsDao: ResumePositionDaoWrapper,
  private val orientationPreferenceEntity: OrientationPreferenceEntity,
  private val seekThumbnailRepository: SeekThumbnailRepository,
  private val simultaneousWatchRepository: SimultaneousWatchRepository,
  private val purchasedContentViewsDao: PurchasedContentViewsDao,
) : PlayerRepository {
  /**
   * Builds a playable for a purchased title. position is never sent to the API; it is only carried
   * through to the converter.
   */
  override suspend fun fetchPurchasedChromecastProxyUrl(
    productId: String,
    mylibraryId: Int,
    title: String,
    isPast: Boolean,
    partNumber: Int,
    bitrate: Int,
    isLive: Boolean,
    position: Long
  ): ChromecastPlayable = withContext(Dispatchers.IO) {
    val authorizationHeader =
      AuthorizationBearerHeader(userSecretsHostService.fetchUserSecrets().accessToken)
    // isPast true sends "1" and false sends null, unlike the monthly request, which always sends
    // "1" or "0".
    val params = GetChromecastUrlRequestParams(
      exploitId = userSecretsHostService.fetchUserSecrets().exploitId,
      productId = productId,
      part = partNumber,
      bitrate = bitrate,
      mylibraryId = mylibraryId,
      past = if (isPast) "1" else null,
      isLive = isLive
    )
    // Only this purchased path gives the converter the application and the user secrets, which are
    // fetched again for the purpose.
    api.getChromecastUrl(authorizationHeader, params)
      .let {
        PlayerConverter.convertForPurchased(
          application = application,
          userInfo = userSecretsHostService.fetchUserSecrets(),
          productId = productId,
          title = title,
          partNumber = partNumber,
          isLive = isLive,
          position = position,
          response = it,
        )
      }
  }

  /**
   * Builds a playable for a monthly-plan title, using the secrets' uniqueId as the license id and
   * always marking the request as Chromecast.
   */
  override suspend fun fetchMonthlyChromecastProxyUrl(
    productId: String,
    title: String,
    isAdult: Boolean,
    partNumber: Int,
    bitrate: Int,
    shopName: String,
    category: String,
    position: Long
  ): ChromecastPlayable = withContext(Dispatchers.IO) {
    val authorizationHeader =
      AuthorizationBearerHeader(userSecretsHostService.fetchUserSecrets().accessToken)
    val exploitId = userSecretsHostService.fetchUserSecrets().exploitId
    val uniqueId = userSecretsHostService.fetchUserSecrets().uniqueId
    // Fields are encoded as strings. For example, isAdult false with bitrate 3000 sends isAdult
    // "0" and bitrate "3000", while partNumber stays an Int.
    val params = MonthlyProxyGetUrlRequestParams(
      exploitId = exploitId,
      productId = productId,
      licenseUid = uniqueId,
      isAdult = if (isAdult) "1" else "0",
      bitrate = bitrate.toString(),
      partNumber = partNumber,
      shopName = shopName,
      category = category,
      userAgent = userAgentGenerator.generate(),
      isChromecast = "1"
    )
    // The monthly converter receives only the request arguments and the response, with no context
    // or user secrets.
    api.monthlyProxyGetUrl(authorizationHeader, params)
      .let {
        PlayerConverter.convertForMonthly(
          productId = productId,
          title = title,
          bitrate = bitrate,
          partNumber = partNumber,
          position = position,
          response = it
        )
      }
  }

  /**
   * 再生位置を保存します。
   */
  override suspend fun savePlaybackPosition(
    pos: Long,
    contentId: String,
    productId: String,
    bitrate: Int,
    partNumber: Int,
    playType: PlayType,
    title: String,
    isMonthly: Boolean
  ) {
    // Runs the upsert on the IO dispatcher, so a caller on the main thread can simply suspend
    // until the write finishes.
    withContext(Dispatchers.IO) {
      resumeContentsDao.updateOrInsert(
        pos = pos,
        contentId = contentId,
        productId = productId,
        bitrate = bitrate,
        partNumber = partNumber,
        playType = playType,
        title = title,
        isMonthly = isMonthly
      )
    }
  }

  /**
   * Reading needs the application context, and a null orientation from the preference is returned
   * unchanged.
   */
  override fun getWindowOrientation(): ActivityOrientationFree.Orientation? =
    orientationPreferenceEntity.getOrientation(application)

  /**
   * Not a suspend function: the write runs on the caller's thread and needs no context.
   */
  override fun updateWindowOrientation(
    orientation: ActivityOrientationFree.Orientation
  ) = orientationPreferenceEntity.putOrientation(orientation)

  /**
   * Pure delegation with no dispatcher switch, so threading is left to SeekThumbnailRepository.
   */
  override suspend fun prepareSeekThumbnail(
    contentId: String,
    partNumber: Int,
    playType: PlayType
  ) =
    seekThumbnailRepository.prepareSeekThumbnail(
      contentId = contentId,
      partNumber = partNumber,
      playType = playType
    )

  /**
   * A null bitmap from the delegate is passed through to the caller as is.
   */
  override suspend fun fetchSeekThumbnail(
    contentId: String,
    partNumber: Int,
    playType: PlayType,
    position: Long
  ): Bitmap? = seekThumbnailRepository.fetchSeekThumbnail(
    contentId = contentId,
    partNumber = partNumber,
    playType = playType,
    position = position
  )

  override suspend fun deleteSeekThumbnailCache(
    contentId: String,
    partNumber: Int
  ) = seekThumbnailRepository.deleteSeekThumbnailCache(
    contentId = contentId,
    partNumber = partNumber
  )

  /**
   * Arguments are forwarded by position, so their order must match the delegate's signature.
   */
  override suspend fun isVodBlocking(
    blockingId: String,
    sid: String
  ): Boolean =
    simultaneousWatchRepository.isVodBlocking(
      blockingId,
      sid
    )

  override suspend fun registerWatching(
    blockingId: String,
    sid: String
  ) {
    simultaneousWatchRepository.registerWatching(
      blockingId,
      sid
    )
  }

  override suspend fun releaseWatching(
    blockingId: String
  ) {
    simultaneousWatchRepository.releaseWatching(
      blockingId
    )
  }

  /**
   * The live check takes sid before streamName.
   */
  override suspend fun isLiveBlocking(
    blockingId: String,
    sid: String,
    streamName: String
  ): Boolean =
    simultaneousWatchRepository.isLiveBlocking(
      blockingId,
      sid,
      streamName
    )

  /**
   * Here streamName comes before sid, the reverse of isLiveBlocking, so callers must not swap them
   * when moving between the two methods.
   */
  override suspend fun registerLiveWatching(
    blockingId: String,
    streamName: String,
    sid: String
  ) {
    simultaneousWatchRepository.registerLiveWatching(
      blockingId,
      streamName,
      sid
    )
  }

  override suspend fun releaseLiveWatching(
    blockingId: String,
    streamName: String
  ) {
    simultaneousWatchRepository.releaseLiveWatching(
      blockingId,
      streamName
    )
  }

  /**
   * The DAO lookup runs on the IO dispatcher and its Long is returned directly.
   */
  override suspend fun fetchResumePosition(
    contentId: String,
    productId: String,
    bitrate: Int,
    partNumber: Int,
    playType: PlayType
  ): Long =
    withContext(Dispatchers.IO) {
      resumeContentsDao.fetch(
        contentId = contentId,
        productId = productId,
        bitrate = bitrate,
        partNumber = partNumber,
        playType = playType
      )
    }

  /**
   * The isMonthly flag selects the service name sent in the request: true sends "monthly" and
   * false sends "digital".
   */
  override suspend fun fetchVideoQualityLabelList(
    productId: String,
    shopName: String,
    isMonthly: Boolean // true: 月額, false: 有料
  ): List<VideoQualityLabel> =
    withContext(Dispatchers.IO) {
      val authorizationHeader =
        AuthorizationBearerHeader(userSecretsHostService.fetchUserSecrets().accessToken)
      val params = GetContentRatePatternListRequestParams(
        productId = productId,
        shopName = shopName,
        service = if (isMonthly) "monthly" else "digital"
      )
      // The converter turns the rate-pattern response into the label list the player offers.
      api.getContentRatePatternList(authorizationHeader, params)
        .let { PlayerConverter.convert(it) }
    }

  /**
   * Counts a view as a read followed by a write, without switching dispatchers.
   */
  override suspend fun insertByViews(
    contentId: String,
    playType: String
  ) {
    // 更新処理は1つのトランザクションになっていなく、データ不整合起こる可能性あり
    (purchasedContentViewsDao.fetchByIdAndPlayType(contentId, playType)
      ?.let {
        // An existing row is copied with its count raised by one, so 4 views become 5.
        it.copy(views = it.views + 1L)
      }
      ?: run {
        // With no row for this contentId and playType, a new row starts at 1.
        PurchasedContentViews(
          contentId = contentId,
          playType = playType,
          views = 1L,
        )
      })
      .let {
        // Both branches end in the same insert call, whether the row is new or updated.
        purchasedContentViewsDao.insert(it)
      }
  }

  /**
   * Reads the stored duration on the IO dispatcher. The key uses productId, bitrate, partNumber
   * and playType, but no contentId.
   */
  override suspend fun fetchPartDuration(
    productId: String,
    bitrate: Int,
    partNumber: Int,
    playType: PlayType
  ): Long {
    return withContext(Dispatchers.IO) {
      resumeContentsDao.fetchPartDuration(
        productId = productId,
        bitrate = bitrate,
        partNumber = partNumber,
        playType = playType
      )
    }
  }

  /**
   * Saving takes contentId as well, although fetchPartDuration looks up without it.
   */
  override suspend fun savePartDuration(
    duration: Long,
    contentId: String,
    productId: String,
    bitrate: Int,
    partNumber: Int,
    playType: PlayType
  ) {
    withContext(Dispatchers.IO) {
      resumeContentsDao.updateOrInsertPartDuration(
        duration = duration,
        contentId = contentId,
        productId = productId,
        bitrate = bitrate,
        partNumber = partNumber,
        playType = playType
      )
    }
  }
}
