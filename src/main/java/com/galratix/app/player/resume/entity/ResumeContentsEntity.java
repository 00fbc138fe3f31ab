package com.galratix.app.player.resume.entity;

import java.io.Serializable;

/**
 * Serializable, so changing a field's type breaks reading instances that were serialized before.
 */
public class ResumeContentsEntity implements Serializable {

	/**
	 * Fixed so previously serialized instances still load after compatible edits; changing it
	 * makes them unreadable.
	 */
	private static final long serialVersionUID = 6515449990459711647L;
	private int id;
	// 作品ID
	private String productId;
	// コンテンツID
	private String contentId;
	// ビットレート
	private String bitrate;
	// パートナンバー
	private int partNo;
	// 再生位置
	private long resumePosition;
	// 再生種別
	private String playType;

    // タイトル
    private String title;
    // ライブフラグ
    private boolean isLive;
    // ショップ
    private String shop;
    private String subShop;
    // 月額見放題フラグ
    private boolean isMonthly = false;

    private String pid;
	private long partDuration;


	/**
	 * idを返します。
	 * @return
	 */
	public int getId() {
		return id;
	}

	/**
	 * idを設定します。
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * productIdを返します。
	 * @return productIdを返します。
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * productIdを設定します。
	 * @param productId productId
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * contentIdを返します。
	 * @return contentIdを返します。
	 */
	public String getContentId() {
		return contentId;
	}

	/**
	 * contentIdを設定します。
	 * @param contentId contentId
	 */
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	/**
	 * bitrateを返します。
	 * @return bitrateを返します。
	 */
	public String getBitrate() {
		return bitrate;
	}

	/**
	 * bitrateをintにして返します。
	 *
	 * @return bitrate bitrate
	 */
	public int getBitrateToInt() {
		// bitrate must hold a decimal integer. Null, empty or other text throws
		// NumberFormatException.
		return Integer.parseInt(bitrate);
	}

	/**
	 * bitrateを設定します。
	 * @param bitrate bitrate
	 */
	public void setBitrate(int bitrate) {
		// Kept as text so both overloads share one field; for example, 2000 is stored as "2000".
		this.bitrate = String.valueOf(bitrate);
	}

	/**
	 * bitrateを設定します。
	 * @param bitrate bitrate
	 */
	public void setBitrate(String bitrate) {
		// Stores any text unchecked, so getBitrateToInt can fail later.
		this.bitrate = bitrate;
	}

	/**
	 * partNoを返します。
	 * @return partNoを返します。
	 */
	public String getPartNoToString() {
		// An unset partNo reads "0", never null.
		return String.valueOf(partNo);
	}

	/**
	 * partNoを返します。
	 * @return partNoを返します。
	 */
	public int getPartNo() {
		return partNo;
	}

	/**
	 * partNoを設定します。
	 * @param partNo partNo
	 */
	public void setPartNo(int partNo) {
		this.partNo = partNo;
	}

	/**
	 * partNoを設定します。
	 * @param partNo partNo
	 */
	public void setPartNo(String partNo) {
		// Null or non-numeric text throws NumberFormatException; "2" sets 2, the same as
		// setPartNo(2).
		this.partNo = Integer.valueOf(partNo);
	}

	/**
	 * resumePositionを返します。
	 * @return resumePositionを返します。
	 */
	public String getResumePositionToString() {
		// An unset position reads "0".
		return String.valueOf(resumePosition);
	}

	/**
	 * resumePositionを返します。
	 * @return resumePositionを返します。
	 */
	public long getResumePosition() {
		return this.resumePosition;
	}

	/**
	 * resumePositionを設定します。
	 * @param resumePosition resumePosition
	 */
	public void setResumePosition(long resumePosition) {
		this.resumePosition = resumePosition;
	}

	/**
	 * playTypeを返します。
	 * @return playTypeを返します。
	 */
	public String getPlayType() {
		return playType;
	}

	/**
	 * playTypeを設定します。
	 * @param playType playType
	 */
	public void setPlayType(String playType) {
		this.playType = playType;
	}

	/**
	 * titleを返します。
	 * @return
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * titleを設定します。
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
     * isLiveを返します。
     * @return
     */
    public boolean getIsLive() {
        return isLive;
    }

    /**
     * isLiveを設定します。
     * @param isLive
     */
    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    /**
     * shopを返します。
     * @return
     */
    public String getShop() {
        return shop;
    }

    /**
     * shopを設定します。
     * @param shop
     */
    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getSubShop() {
        return subShop;
    }

    public void setSubShop(String subShop) {
        this.subShop = subShop;
    }

    /**
     * isMonthlyを返します。
     * @return isMonthlyを返します。
     */
    public boolean getIsMonthly() {
        return isMonthly;
    }

    /**
     * isMonthlyを設定します。
     * @param isMonthly
     */
    public void setIsMonthly(boolean isMonthly) {
        this.isMonthly = isMonthly;
    }

	/**
	 * @param pid
	 */
	public void setPid(String pid) {
		this.pid = pid;

	}
	/**
	 * pidを返します。
	 * @return pidを返します。
	 */
	public String getPid() {
		return pid;
	}

	/**
	 * @param partDuration
	 */
	public void setPartDuration(long partDuration) {
		this.partDuration = partDuration;

	}
	public long getPartDuration() {
		return partDuration;
	}

}
