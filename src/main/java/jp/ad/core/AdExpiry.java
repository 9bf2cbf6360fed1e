package jp.ad.core;

/** 広告の切り替え情報のコンテナ. */
final class AdExpiry {
    /** 待ち時間. */
    private final long duration;
    /** 回数. */
    private final int count;
    /** リスナー. */
    private final AdEventListener listener;
    
    /**
     * インスタンスを生成します.
     *
     * @param builder ビルダー.
     */
    AdExpiry(AdExpiryBuilder builder) {
        // Snapshots the builder, so later builder changes do not affect this instance.
        this.duration = builder.duration;
        this.count = builder.count;
        this.listener = builder.listener;
    }
    
    /**
     * 回数を取得します.
     *
     * @return 回数.
     */
    final int getCount() {
        return count;
    }

    /**
     * 待ち時間を取得します.
     *
     * @return 待ち時間.
     */
    final long getDuration() {
        return duration;
    }

    /**
     * リスナーを取得します.
     *
     * @return リスナー.
     */
    final AdEventListener getListener() {
        // Null when the builder's listener was never set.
        return listener;
    }
}
